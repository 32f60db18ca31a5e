/*
 * Checks that the natural-order and reverse-order comparator singletons sort correctly and that
 * reversing either one returns the other's shared instance rather than a new wrapper.
 */
package ordering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ComparatorsTest {

    @Test
    @SuppressWarnings("unchecked")
    public void naturalAndReverseOrder() {
        // Integer.MIN_VALUE must still sort first; a compare that subtracted the two values would
        // overflow on it and misplace it.
        List<Integer> list = new ArrayList<>(Arrays.asList(3, Integer.MIN_VALUE, 7, 0));
        list.sort(NaturalOrderComparator.instance);
        assertEquals(Arrays.asList(Integer.MIN_VALUE, 0, 3, 7), list);
        list.sort(NaturalOrderComparator.instance.reversed());
        assertEquals(Arrays.asList(7, 3, 0, Integer.MIN_VALUE), list);
        assertTrue(ReverseOrderComparator.instance.compare("a", "b") > 0);
        // assertSame checks identity, so reversed() must hand back the existing singleton, not an
        // equal new comparator.
        assertSame(NaturalOrderComparator.instance, ReverseOrderComparator.instance.reversed());
        assertSame(ReverseOrderComparator.instance, NaturalOrderComparator.instance.reversed());
    }
}
