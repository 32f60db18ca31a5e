/*
 * Provides an integer source with a shared Default instance that hands each call to an
 * implementation picked from the platform when the class initializes. Serializing Default writes
 * the holder singleton instead, and reading that holder back resolves to RandomSource.Default, so
 * deserialization yields the shared instance rather than a new copy.
 */
package app.random;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import platform.PlatformImplementationsKt;

public abstract class RandomSource {
    public static final DefaultRandom Default = new DefaultRandom(null);
    public static final RandomSource implementation = PlatformImplementationsKt.IMPLEMENTATIONS.defaultPlatformRandom();

    public abstract int nextInt();

    public static final class DefaultRandom extends RandomSource implements Serializable {
        /**
         * The marker argument is ignored; this constructor and the no-argument one build identical
         * objects.
         */
        public DefaultRandom(DefaultConstructorMarker marker) {
        }

        @Override // app.random.RandomSource
        public int nextInt() {
            // Reads the static implementation on every call rather than capturing it at
            // construction.
            return RandomSource.implementation.nextInt();
        }

        public DefaultRandom() {
        }

        private final Object writeReplace() {
            return DefaultRandomHolder.INSTANCE;
        }

        public static final class DefaultRandomHolder implements Serializable {
            private static final long serialVersionUID = 0;
            public static final DefaultRandomHolder INSTANCE = new DefaultRandomHolder();

            private final Object readResolve() {
                // Returning the static field here keeps Default a singleton across a serialize and
                // deserialize round trip.
                return RandomSource.Default;
            }
        }
    }
}
