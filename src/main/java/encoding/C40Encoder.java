/*
 * Encodes a run of the message in a triplet mode for Data Matrix, working on the shared
 * EncoderContext. encode takes characters and advances pos, growing the symbol as pending
 * codewords grow. At the end of the message it takes characters back so the buffer ends in a shape
 * handleEndOfData accepts. Mid-message it stops when the look-ahead prefers another mode.
 * handleEndOfData flushes whole triplets into context.codewords, adds the unlatch where needed,
 * and always hands control back to ASCII.
 */
package encoding;

import app.barcode.EncoderContext;

import com.google.zxing.datamatrix.encoder.EncoderAccess;

/**
 * ZXing's Data Matrix C40 encodation, the base of the X12 and Text encoders: characters become
 * values (encodeChar), every three values are packed into two codewords, and the end of data
 * decides on padding and the unlatch codeword.
 */
public abstract class C40Encoder {
    public static final int ASCII_ENCODATION = 0;
    public static final char C40_UNLATCH = 254;

    /** The argument is unused: the encodation does not depend on it. */
    public C40Encoder(int tag) {
    }

    public abstract int getEncodingMode();

    /** Appends the values of c to sb and returns how many were appended. */
    public abstract int encodeChar(char c, StringBuilder sb);

    public void encode(EncoderContext context) {
        StringBuilder buffer = new StringBuilder();
        while (context.hasMoreCharacters()) {
            char c = context.getCurrentChar();
            context.pos++;
            int lastCharSize = encodeChar(c, buffer);
            // These are the codewords the complete triplets will take, two per three values; for
            // example, 7 values give 4.
            int unwritten = (buffer.length() / 3) * 2;
            int curCodewordCount = context.getCodewordCount() + unwritten;
            context.updateSymbolInfo(curCodewordCount);
            int available = context.symbolInfo.dataCapacity - curCodewordCount;
            if (!context.hasMoreCharacters()) {
                // Avoid a single value in the last triplet
                StringBuilder removed = new StringBuilder();
                // A remainder of 2 is kept only when exactly two codewords of room remain;
                // otherwise the last character is taken back.
                if ((buffer.length() % 3) == 2 && available != 2) {
                    lastCharSize = backtrackOneCharacter(context, buffer, removed, lastCharSize);
                }
                // A remainder of 1 is then taken back one character at a time. It is kept only if
                // the last character took at most 3 values and exactly one codeword is free, the
                // case handleEndOfData leaves to ASCII.
                while ((buffer.length() % 3) == 1 && (lastCharSize > 3 || available != 1)) {
                    lastCharSize = backtrackOneCharacter(context, buffer, removed, lastCharSize);
                }
                break;
            }
            // The look-ahead runs only at triplet boundaries, so switching never leaves a partial
            // triplet behind.
            if ((buffer.length() % 3) == 0) {
                if (lookAheadTest(context.message, context.pos, getEncodingMode()) != getEncodingMode()) {
                    // Back to ASCII, which latches to the better encodation
                    context.newEncoding = ASCII_ENCODATION;
                    break;
                }
            }
        }
        handleEndOfData(context, buffer);
    }

    /**
     * Removes the last character's values from buffer and steps pos back onto that character, so
     * it is encoded again later. Encoding it into removed gives the count returned, and the symbol
     * size is reset so it is worked out again.
     */
    private int backtrackOneCharacter(EncoderContext context, StringBuilder buffer, StringBuilder removed, int lastCharSize) {
        int count = buffer.length();
        buffer.delete(count - lastCharSize, count);
        context.pos--;
        lastCharSize = encodeChar(context.getCurrentChar(), removed);
        context.resetSymbolInfo();
        return lastCharSize;
    }

    public static void writeNextTriplet(EncoderContext context, StringBuilder buffer) {
        // The three base-40 values are weighted by 1600, 40 and 1. For example, 14, 15, 16 give
        // 23017, written as the codewords 89 and 233.
        int v = (1600 * buffer.charAt(0)) + (40 * buffer.charAt(1)) + buffer.charAt(2) + 1;
        context.codewords.append((char) (v / 256)).append((char) (v % 256));
        buffer.delete(0, 3);
    }

    /**
     * A remainder of 2 is padded with a zero value to a full triplet. A remainder of 1 with
     * exactly one codeword free is left to ASCII by stepping pos back. A full buffer is followed
     * by an unlatch when room remains or input follows.
     */
    public void handleEndOfData(EncoderContext context, StringBuilder buffer) {
        int unwritten = (buffer.length() / 3) * 2;
        int rest = buffer.length() % 3;
        int curCodewordCount = context.getCodewordCount() + unwritten;
        context.updateSymbolInfo(curCodewordCount);
        int available = context.symbolInfo.dataCapacity - curCodewordCount;
        if (rest == 2) {
            buffer.append('\0'); // Shift 1
            while (buffer.length() >= 3) {
                writeNextTriplet(context, buffer);
            }
            if (context.hasMoreCharacters()) {
                context.codewords.append(C40_UNLATCH);
            }
        } else if (available == 1 && rest == 1) {
            while (buffer.length() >= 3) {
                writeNextTriplet(context, buffer);
            }
            if (context.hasMoreCharacters()) {
                context.codewords.append(C40_UNLATCH);
            }
            // the last character is left to ASCII, no unlatch
            context.pos--;
        } else if (rest == 0) {
            while (buffer.length() >= 3) {
                writeNextTriplet(context, buffer);
            }
            if (available > 0 || context.hasMoreCharacters()) {
                context.codewords.append(C40_UNLATCH);
            }
        } else {
            // Reached for a remainder of 1 when other than exactly one codeword is free.
            throw new IllegalStateException("Unexpected case. Please report!");
        }
        context.newEncoding = ASCII_ENCODATION;
    }

    /** ZXing's look-ahead: the encodation that suits the message best from startpos. */
    public static int lookAheadTest(CharSequence msg, int startpos, int currentMode) {
        return EncoderAccess.lookAheadTest(msg, startpos, currentMode);
    }

    /** Throws IllegalArgumentException naming c. */
    public static void illegalCharacter(char c) {
        EncoderAccess.illegalCharacter(c);
    }
}
