/*
 * Checks that RandomSource's default draws through a ThreadLocalRandomSource, which gives each
 * thread its own Random and the same one on every call from that thread. It also checks that
 * serializing the default and reading it back yields the shared instance itself.
 */
package app.random;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class RandomSourceTest {

    @Test
    public void defaultDrawsFromAPerThreadRandom() throws Exception {
        assertTrue(RandomSource.implementation instanceof ThreadLocalRandomSource);
        Set<Integer> draws = new HashSet<>();
        for (int i = 0; i < 20; i++) {
            draws.add(RandomSource.Default.nextInt());
        }
        // Twenty draws that were all equal would mean a constant source; from a real generator
        // that outcome is negligibly unlikely.
        assertTrue(draws.size() > 1);
        ThreadLocalRandomSource source = (ThreadLocalRandomSource) RandomSource.implementation;
        Random mine = source.getRandom();
        // Repeated calls on one thread must return the identical Random object.
        assertSame(mine, source.getRandom());
        AtomicReference<Random> other = new AtomicReference<>();
        Thread thread = new Thread(() -> other.set(source.getRandom()));
        thread.start();
        thread.join();
        // A Random fetched on another thread must be a different object, which shows the source is
        // kept per thread.
        assertNotSame(mine, other.get());
    }

    @Test
    public void defaultDeserializesToTheSharedInstance() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(RandomSource.Default);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            // Deserializing must yield the existing Default itself, so identity checks against it
            // keep working after a round trip.
            assertSame(RandomSource.Default, in.readObject());
        }
    }
}
