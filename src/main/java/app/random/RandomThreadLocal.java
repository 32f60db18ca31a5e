/*
 * initialValue runs once per thread, at its first get without an earlier set.
 */
package app.random;

import java.util.Random;

/** Gives each thread its own java.util.Random, made on first use. */
public final class RandomThreadLocal extends ThreadLocal<Random> {
    @Override
    protected Random initialValue() {
        return new Random();
    }
}
