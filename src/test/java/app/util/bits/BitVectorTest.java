/*
 * Checks BitVector, which stores bits in 32-bit words, takes the bits of each added value from the
 * most significant down, and grows one word at a time. It also checks that appending another
 * vector keeps bit order and that a clone owns separate storage.
 */
package app.util.bits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BitVectorTest {

    @Test
    public void bitsAreAddedMostSignificantFirstAndGrowByWords() {
        BitVector v = new BitVector();
        // addBits(5, 3) appends 1, 0, 1, starting from the highest of the three bits; toString
        // shows set bits as X and clear bits as dots, with a space before each eight-bit group.
        v.addBits(5, 3);
        assertEquals(" X.X", v.toString());
        assertEquals(1, v.sizeInBytes());
        for (int i = 0; i < 30; i++) {
            v.addBit(i == 29);
        }
        // 3 + 30 = 33 bits needs two words. Bit 32 is the last one added and the only true bit
        // among the 30, and 33 bits round up to 5 bytes.
        assertEquals(33, v.size);
        assertEquals(2, v.bits.length);
        assertTrue(v.getBit(32));
        assertFalse(v.getBit(31));
        assertEquals(5, v.sizeInBytes());
        // One call can add at most 32 bits, so asking for 33 throws.
        assertThrows(IllegalArgumentException.class, () -> v.addBits(0, 33));
    }

    @Test
    public void appendAndCloneKeepTheirOwnStorage() {
        BitVector a = new BitVector();
        a.addBits(0b1011, 4);
        BitVector b = new BitVector();
        b.addBits(0b01, 2);
        a.appendAll(b);
        assertEquals(" X.XX.X", a.toString());
        // The clone must own its own array: adding a bit to it leaves the original at 6 bits and
        // makes the two unequal.
        BitVector copy = (BitVector) a.clone();
        assertEquals(a, copy);
        assertEquals(a.hashCode(), copy.hashCode());
        copy.addBit(true);
        assertNotEquals(a, copy);
        assertEquals(6, a.size);
    }
}
