/*
 * Supplies AbstractRandom with a Random kept in this instance's RandomThreadLocal.
 */
package app.random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

public final class ThreadLocalRandomSource extends AbstractRandom {
    public final RandomThreadLocal randomStorage = new RandomThreadLocal();

    @Override // app.random.AbstractRandom
    public Random getRandom() {
        Random random = this.randomStorage.get();
        // A null from the storage throws here rather than failing later inside nextInt.
        Intrinsics.checkNotNullExpressionValue(random, "implStorage.get()");
        return random;
    }
}
