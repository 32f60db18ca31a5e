/*
 * Tests DelimitedRangesSequence by giving it a finder that locates the next delimiter with indexOf
 * and rendering each produced IntRange as first..last, so an empty range shows its last index one
 * below its first.
 */
package text.regex;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.ranges.IntRange;

import org.junit.Test;

public class DelimitedRangesSequenceTest {

    private static String ranges(CharSequence input, int start, int limit, String delimiter) {
        DelimitedRangesSequence sequence = new DelimitedRangesSequence(input, start, limit, (text, from) -> {
            int index = text.toString().indexOf(delimiter, from);
            // The finder reports a match as (index, length), or null when no delimiter remains,
            // which ends the search.
            return index < 0 ? null : new Pair<>(index, delimiter.length());
        });
        List<String> out = new ArrayList<>();
        for (Iterator<IntRange> it = sequence.iterator(); it.hasNext(); ) {
            IntRange r = it.next();
            out.add(r.getFirst() + ".." + r.getLast());
        }
        return String.join(" ", out);
    }

    @Test
    public void splitsBetweenMatches() {
        assertEquals("0..0 2..2 4..3 5..5", ranges("a,b,,c", 0, 0, ","));
        // A limit of 2 yields at most two ranges; the second takes the rest of the input, 2..5.
        assertEquals("0..0 2..5", ranges("a,b,,c", 0, 2, ","));
        // Starting at 2 searches from there, but the first range still begins at that start index.
        assertEquals("2..2 4..3 5..5", ranges("a,b,,c", 2, 0, ","));
        // Empty input still yields one empty range, 0..-1.
        assertEquals("0..-1", ranges("", 0, 0, ","));
    }

    @Test
    public void zeroLengthMatchesStepForward() {
        // an empty delimiter matches everywhere: one range per character, then the empty tail
        assertEquals("0..-1 0..0 1..1 2..2 3..2", ranges("abc", 0, 0, ""));
    }
}
