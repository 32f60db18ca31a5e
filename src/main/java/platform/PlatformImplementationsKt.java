/*
 * Holds one shared PlatformImplementations instance, created when the class loads. Each
 * defaultPlatformRandom call returns a new ThreadLocalRandomSource rather than reusing one.
 */
package platform;

import app.random.RandomSource;
import app.random.ThreadLocalRandomSource;

/**
 * The platform's implementations, picked once (kotlin.internal.PlatformImplementationsKt). Its
 * default random source keeps one java.util.Random per thread.
 */
public final class PlatformImplementationsKt {
    public static final PlatformImplementations IMPLEMENTATIONS = new PlatformImplementations();

    public static class PlatformImplementations {
        public RandomSource defaultPlatformRandom() {
            return new ThreadLocalRandomSource();
        }
    }
}
