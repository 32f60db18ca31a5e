/*
 * Text-mode character mapping for the C40-style encoder it extends, which calls encodeChar for
 * each character and uses the count it returns. Characters outside the one-value sets are written
 * as a prefix (0, 1 or 2) followed by a value. The same value therefore means different characters
 * after different prefixes: 0 follows prefix 1 for '!' but prefix 2 for '`'.
 */
package app.barcode;

import encoding.C40Encoder;

/**
 * Maps one character to one or more values appended to the buffer and returns how many it wrote:
 * one for space, digits and lowercase letters, two for everything else up to 127, and four or more
 * above 127.
 */
public final class TextEncoder extends C40Encoder {
    @Override // encoding.C40Encoder
    public int encodeChar(char c, StringBuilder sb) {
        char value;
        int count;
        if (c == ' ') {
            value = 3;
            count = 1;
        } else if ('0' <= c && c < ':') {
            // Digits map to 4 through 13, so '7' becomes 11.
            value = (char) ((c - '0') + 4);
            count = 1;
        } else if ('a' <= c && c < '{') {
            // Lowercase letters continue after the digits: 'a' is 14 and 'z' is 39.
            value = (char) ((c - 'a') + 14);
            count = 1;
        } else if (c < ' ') {
            // Characters below space get prefix 0 and then keep their own value, so tab (9) is
            // written as 0, 9.
            sb.append((char) 0);
            value = c;
            count = 2;
        } else if ('!' <= c && c < '0') {
            sb.append((char) 1);
            value = (char) (c - '!');
            count = 2;
        } else if (':' <= c && c <= '@') {
            sb.append((char) 1);
            value = (char) ((c - ':') + 15);
            count = 2;
        } else if ('[' <= c && c < '`') {
            sb.append((char) 1);
            value = (char) ((c - '[') + 22);
            count = 2;
        } else if (c == '`') {
            sb.append((char) 2);
            value = (char) (c - '`');
            count = 2;
        } else if ('A' <= c && c < '[') {
            sb.append((char) 2);
            value = (char) ((c - 'A') + 1);
            count = 2;
        } else if ('{' <= c && c <= 127) {
            sb.append((char) 2);
            value = (char) ((c - '{') + 27);
            count = 2;
        } else {
            // characters above 127 are written as an upper shift followed by the lower character
            sb.append((char) 1);
            sb.append((char) 30);
            // Each pass subtracts 128 and adds two values. For example, 200 becomes 'H', giving 1,
            // 30, 2, 8 and a return of 4.
            count = encodeChar((char) (c - 128), sb);
            return count + 2;
        }
        // The value always follows any prefix already appended.
        sb.append(value);
        return count;
    }

    @Override // encoding.C40Encoder
    public int getEncodingMode() {
        return 2;
    }

    public TextEncoder() {
        super(8);
    }
}
