/*
 * Encodes the message in X12 mode, three values per triplet, until the text runs out or a
 * look-ahead says another mode should take over. encode feeds each character through encodeChar
 * into a local buffer, passes each full triplet to writeNextTriplet, and runs lookAheadTest after
 * it. handleEndOfData then grows the symbol, rewinds pos over any characters still buffered, may
 * append 254 and makes newEncoding name ASCII if no switch was set.
 */
package app.barcode;

import encoding.C40Encoder;

public final class X12Encoder extends C40Encoder {
    @Override // encoding.C40Encoder
    public void encode(EncoderContext context) {
        StringBuilder sb = new StringBuilder();
        while (context.hasMoreCharacters()) {
            char c = context.getCurrentChar();
            // pos advances before the look-ahead runs, so the look-ahead starts at the character
            // after this one.
            context.pos++;
            encodeChar(c, sb);
            // Each appended value is one character, so this check fires after every third
            // character, once a triplet is buffered.
            if (sb.length() % 3 == 0) {
                writeNextTriplet(context, sb);
                // After a triplet, encoding stops and newEncoding is set to 0 when this call on
                // the message at the current position does not return 3.
                if (lookAheadTest(context.message, context.pos, 3) != 3) {
                    context.newEncoding = ASCII_ENCODATION;
                    break;
                }
            }
        }
        handleEndOfData(context, sb);
    }

    @Override // encoding.C40Encoder
    public void handleEndOfData(EncoderContext context, StringBuilder buffer) {
        // Grows the symbol to fit the codewords written so far before the free space is measured
        // from it.
        context.updateSymbolInfo();
        int available = context.symbolInfo.dataCapacity - context.getCodewordCount();
        // Moves pos back over values still in the buffer, so those characters count as remaining
        // again.
        context.pos -= buffer.length();
        // Appends 254 unless remaining characters and free codewords are both 0 or both 1.
        if (context.getRemainingCharacters() > 1 || available > 1 || context.getRemainingCharacters() != available) {
            context.codewords.append((char) 254);
        }
        // A negative newEncoding is replaced by 0 on return.
        if (context.newEncoding < 0) {
            context.newEncoding = ASCII_ENCODATION;
        }
    }

    @Override // encoding.C40Encoder
    public int encodeChar(char c, StringBuilder sb) {
        char value;
        // The mapping is '\r' 0, '*' 1, '>' 2, space 3, '0'–'9' 4–13 and 'A'–'Z' 14–39.
        if (c == ' ') {
            value = 3;
        } else if (c != '*') {
            if (c != '>') {
                if ('0' <= c && c < ':') {
                    // Digits start at 4, so '5' becomes 9.
                    value = (char) ((c - '0') + 4);
                } else if ('A' <= c && c <= 'Z') {
                    // Letters start at 14, so 'Q' becomes 30.
                    value = (char) ((c - 'A') + 14);
                } else if (c != '\r') {
                    // Any other character ends encoding with an exception.
                    illegalCharacter(c);
                    throw null;
                } else {
                    value = 0;
                }
            } else {
                value = 2;
            }
        } else {
            value = 1;
        }
        sb.append(value);
        return 1;
    }

    @Override // encoding.C40Encoder
    public int getEncodingMode() {
        return 3;
    }

    public X12Encoder() {
        super(8);
    }
}
