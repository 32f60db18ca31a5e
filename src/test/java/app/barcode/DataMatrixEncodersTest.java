/*
 * Tests the Data Matrix Text and X12 encoders by their output, compared as comma-separated decimal
 * char codes built by values(). encodeChar also checks that the returned count equals the number
 * of characters appended. Text mode is checked character by character and on a short run; X12 is
 * checked for its closing unlatch and for rejecting a lowercase letter.
 */
package app.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class DataMatrixEncodersTest {

    private static String values(String s) {
        StringBuilder out = new StringBuilder();
        for (char c : s.toCharArray()) {
            out.append(out.length() == 0 ? "" : ",").append((int) c);
        }
        return out.toString();
    }

    private static String encodeChar(char c) {
        StringBuilder sb = new StringBuilder();
        int n = new TextEncoder().encodeChar(c, sb);
        assertEquals(sb.length(), n);
        return values(sb.toString());
    }

    @Test
    public void textEncodationMapsEachCharacterSet() {
        assertEquals("3", encodeChar(' '));
        assertEquals("11", encodeChar('7'));
        assertEquals("14", encodeChar('a'));
        // A two-value result starts with a shift-set selector, 0, 1 or 2, followed by the
        // character's value in that set.
        assertEquals("0,9", encodeChar('\t'));
        assertEquals("1,21", encodeChar('@'));
        assertEquals("1,22", encodeChar('['));
        assertEquals("2,0", encodeChar('`'));
        assertEquals("2,1", encodeChar('A'));
        assertEquals("2,31", encodeChar((char) 127));
        // above 127: Shift 2 + Upper Shift, then the character 128 lower
        assertEquals("1,30,2,8", encodeChar((char) 200));
        assertEquals("1,30,1,21", encodeChar((char) ('@' + 128)));
    }

    @Test
    public void textEncodeWritesTripletsAndLeavesTheLastCharacterToAscii() {
        EncoderContext context = new EncoderContext("ab@");
        new TextEncoder().encode(context);
        // a=14, b=15, '@'=1,21: (14,15,1) -> 1600*14+40*15+1+1 = 23002 = 89*256+218
        assertEquals("89,218", values(context.codewords.toString()));
        // The triplet already holds the 1 of '@', yet pos is 2, so '@' itself is not counted as
        // consumed.
        assertEquals(2, context.pos);
        assertEquals(0, context.newEncoding);
    }

    @Test
    public void x12EncodeUnlatchesAtTheEnd() {
        EncoderContext context = new EncoderContext("A1B");
        new X12Encoder().encode(context);
        // A=14, 1=5, B=15 -> 22616 = 88*256+88, then the unlatch 254
        assertEquals("88,88,254", values(context.codewords.toString()));
        assertEquals(0, context.newEncoding);
    }

    @Test
    public void x12RejectsCharactersOutsideItsSet() {
        // X12 covers uppercase letters, digits, space and a few symbols, so a lowercase letter is
        // rejected.
        assertThrows(IllegalArgumentException.class, () -> new X12Encoder().encodeChar('a', new StringBuilder()));
    }
}
