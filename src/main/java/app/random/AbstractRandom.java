/*
 * Hands nextInt to the java.util.Random that a subclass supplies through getRandom.
 */
package app.random;

import java.util.Random;

public abstract class AbstractRandom extends RandomSource {
    @Override // app.random.RandomSource
    public int nextInt() {
        return getRandom().nextInt();
    }

    public abstract Random getRandom();
}
