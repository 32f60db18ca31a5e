package app.util.bits;

import java.util.Arrays;

/**
 * Packs 32 bits per int, lowest bit first: bit 35 is in bits[1] at position 3.
 */
public final class BitVector implements Cloneable {

    public int[] bits; // the bit array
    public int size; // number of bits in the vector

    @SuppressWarnings({"CloneDoesntCallSuperClone", "CloneDoesntDeclareCloneNotSupportedException"})
    @Override
    public Object clone() {
        // The array is copied, so the clone and this vector never share storage.
        return new BitVector(bits.clone(), size);
    }

    /**
     * Keeps the given array as is; size must not exceed bits.length * 32.
     */
    public BitVector(int[] bits, int size) {
        this.bits = bits;
        this.size = size;
    }

    public BitVector() {
        size = 0;
        bits = new int[1];
    }

    /** Adds bit to the vector. */
    public void addBit(boolean bit) {
        ensureCapacity(size + 1);
        if (bit) {
            bits[size / 32] |= (1 << (size & 31));
        }
        size++;
    }

    public void appendAll(BitVector bitVector) {
        int bitCount = bitVector.size;
        // Grows once up front, so the addBit calls in the loop need no reallocation.
        ensureCapacity(size + bitCount);
        for (int i = 0; i < bitCount; i++) {
            addBit(bitVector.getBit(i));
        }
    }

    /**
     * Adds the given bits to the vector, most significant bit first.
     *
     * @param value The bits to append.
     * @param numBits The number of bits to append.
     */
    public void addBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        ensureCapacity(size + numBits);
        for (int numBitsLeft = numBits; numBitsLeft > 0; numBitsLeft--) {
            // High bit first: value 5 with numBits 3 appends 1, 0, 1.
            addBit(((value >> (numBitsLeft - 1)) & 0x01) == 1);
        }
    }

    public int sizeInBytes() {
        // Rounds up: 9 bits take 2 bytes.
        return (size + 7) / 8;
    }

    public final void ensureCapacity(int newSize) {
        if (newSize > (bits.length << 5)) {
            // Grows to exactly the words needed, not doubled: newSize 33 gives 2 ints.
            int[] newBits = new int[(newSize + 31) / 32];
            System.arraycopy(bits, 0, newBits, 0, bits.length);
            bits = newBits;
        }
    }

    /** Does this bit vector have the desired bit set? */
    public boolean getBit(int index) {
        return (bits[index / 32] & (1 << (index & 31))) != 0;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BitVector)) {
            return false;
        }
        BitVector other = (BitVector) o;
        return this.size == other.size && Arrays.equals(this.bits, other.bits);
    }

    @Override
    public int hashCode() {
        return 31 * size + Arrays.hashCode(bits);
    }

    /**
     * @return A string representation of the vector.
     */
    @Override
    public String toString() {
        StringBuilder toReturn = new StringBuilder(size + size / 8 + 1);
        for (int i = 0; i < size; i++) {
            // A space opens every 8-bit group, the first one included.
            if (((i & 0x07) == 0)) {
                toReturn.append(' ');
            }
            toReturn.append(getBit(i) ? 'X' : '.');
        }
        return toReturn.toString();
    }
}
