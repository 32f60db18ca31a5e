/*
 * Exercises Duration's packed long values, held either in nanoseconds or, past the nanosecond
 * range, in milliseconds. It covers the helpers for adding mixed units, converting, testing for
 * infinity and validating. Duration objects wrapping these longs compare by length whatever their
 * unit. MonotonicClock marks measure elapsed time from System.nanoTime as such a packed long.
 */
package app.timing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class DurationTest {

    @Test
    public void millisAndNanosAddAcrossUnits() {
        // 5 ms plus 2 500 000 ns is 7 500 000 ns, small enough to stay in nanoseconds, which reads
        // as 7.5 ms.
        long sum = Duration.addMixedUnits(5, 2_500_000);
        assertTrue(Duration.isInNanos(sum));
        assertEquals(7.5, Duration.toDouble(sum, TimeUnit.MILLISECONDS), 0.0);
        assertEquals(7_500_000.0, Duration.toDouble(sum, TimeUnit.NANOSECONDS), 0.0);
        // beyond the nanosecond range the sum is kept in milliseconds
        long big = Duration.addMixedUnits(5_000_000_000_000L, 1_000_000);
        assertFalse(Duration.isInNanos(big));
        assertEquals(5_000_000_000.001, Duration.toDouble(big, TimeUnit.SECONDS), 1e-6);
        // validate returns a well-formed value unchanged.
        assertEquals(big, Duration.validate(big));
        // clamped to infinity at the top
        assertTrue(Duration.isInfinite(Duration.addMixedUnits(Long.MAX_VALUE / 2, 0)));
    }

    @Test
    public void infiniteDurations() {
        assertEquals(Double.POSITIVE_INFINITY, Duration.toDouble(Duration.INFINITE, TimeUnit.SECONDS), 0.0);
        assertEquals(Double.NEGATIVE_INFINITY, Duration.toDouble(Duration.NEG_INFINITE, TimeUnit.DAYS), 0.0);
        assertTrue(Duration.isInfinite(Duration.INFINITE));
        // A large but finite millisecond value is not infinite; only the clamped extremes are.
        assertFalse(Duration.isInfinite(DurationKt.durationOfMillis(5_000_000_000_000L)));
        // A millisecond encoding of 3 is rejected, because a value that small belongs in the
        // nanosecond form.
        assertThrows(AssertionError.class, () -> Duration.validate(DurationKt.durationOfMillis(3)));
    }

    @Test
    public void durationsCompareByLength() {
        Duration oneMs = new Duration(DurationKt.durationOfNanos(1_000_000));
        Duration twoNs = new Duration(DurationKt.durationOfNanos(2));
        Duration longMs = new Duration(DurationKt.durationOfMillis(5_000_000_000_000L));
        Duration negLongMs = new Duration(DurationKt.durationOfMillis(-5_000_000_000_000L));
        Duration negNs = new Duration(DurationKt.durationOfNanos(-1));
        Duration infinite = new Duration(Duration.INFINITE);
        // 1 000 000 ns (1 ms) is longer than 2 ns, so the comparison goes by length and not by the
        // raw long.
        assertTrue(oneMs.compareTo(twoNs) > 0);
        assertTrue(twoNs.compareTo(oneMs) < 0);
        // Pairs that mix units are checked in both directions, including negatives, where the
        // large negative millisecond value is the smaller one.
        assertTrue(oneMs.compareTo(longMs) < 0);
        assertTrue(longMs.compareTo(oneMs) > 0);
        assertTrue(negLongMs.compareTo(negNs) < 0);
        assertTrue(negNs.compareTo(negLongMs) > 0);
        assertTrue(infinite.compareTo(longMs) > 0);
        assertEquals(0, oneMs.compareTo(new Duration(DurationKt.durationOfNanos(1_000_000))));
    }

    @Test
    public void monotonicMarkMeasuresElapsedNanos() throws Exception {
        TimeMark mark = MonotonicClock.instance.markNow();
        Thread.sleep(5);
        // elapsedNow gives a nanosecond-coded duration of at least the 5 ms slept.
        long elapsed = mark.elapsedNow();
        assertTrue(Duration.isInNanos(elapsed));
        assertTrue(Duration.toDouble(elapsed, TimeUnit.MILLISECONDS) >= 5.0);
        assertEquals("TimeSource(System.nanoTime())", MonotonicClock.instance.toString());
    }
}
