/*
 * Works on durations packed into one long. The low bit gives the unit, 0 for nanoseconds and 1 for
 * milliseconds, and an arithmetic shift right by one recovers the value. Static helpers validate,
 * classify, convert and add these raw values without allocating; a Duration object only wraps one
 * for ordering. Milliseconds are kept only for magnitudes too large for nanoseconds. The largest
 * millisecond raw value of each sign serves as an infinity.
 */
package app.timing;

import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.TimeUnit;

import kotlin.ranges.RangesKt;

public final class Duration implements Comparable<Duration> {
   public static final long INFINITE;
   public static final long NEG_INFINITE;

   static {
      // Raw 0 is zero nanoseconds and lies within range, so this check passes.
      validate(0L);
      INFINITE = DurationKt.durationOfMillis(4611686018427387903L);
      NEG_INFINITE = DurationKt.durationOfMillis(-4611686018427387903L);
   }

   // Adds a millisecond value and a nanosecond value.
   public static final long addMixedUnits(long millis, long nanos) {
      // Integer division truncates toward zero. Example: millis 10 and nanos 2,500,000 give 2 ms
      // and a total of 12 ms; the 500,000 ns remainder is added back after 12 ms is expressed in
      // nanoseconds.
      long nanosAsMillis = nanos / 1000000;
      long totalMillis = millis + nanosAsMillis;
      long result;
      // A total outside the range nanoseconds can hold stays in milliseconds, clamped to the
      // bound, and the sub-millisecond remainder is dropped.
      if (-4611686018426L > totalMillis || 4611686018426L < totalMillis) {
         result = DurationKt.durationOfMillis(RangesKt.coerceIn(totalMillis, -4611686018427387903L, 4611686018427387903L));
      } else {
         long nanosRemainder = nanos - DurationKt.millisToNanos(nanosAsMillis);
         result = DurationKt.durationOfNanos(DurationKt.millisToNanos(totalMillis) + nanosRemainder);
      }

      return result;
   }

   /**
    * Converts a raw duration to a double in the requested unit; the two infinities map to the
    * double infinities.
    */
   public static final double toDouble(long rawValue, TimeUnit unit) {
      Intrinsics.checkNotNullParameter(unit, "unit");
      double result;
      if (rawValue == INFINITE) {
         result = Double.POSITIVE_INFINITY;
      } else if (rawValue == NEG_INFINITE) {
         result = Double.NEGATIVE_INFINITY;
      } else {
         double value = rawValue >> 1;
         TimeUnit sourceUnit;
         if (isInNanos(rawValue)) {
            sourceUnit = TimeUnit.NANOSECONDS;
         } else {
            sourceUnit = TimeUnit.MILLISECONDS;
         }

         Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
         // factor is how many target units one source unit makes. When factor is 0 the target unit
         // is coarser, so the value is divided instead. Example: 1,500,000 ns to MILLISECONDS
         // gives factor 0, divisor 1,000,000 and result 1.5.
         long factor = unit.convert(1L, sourceUnit);
         result = factor > 0L ? value * factor : value / sourceUnit.convert(1L, unit);
      }

      return result;
   }

   /**
    * Throws AssertionError unless the raw value is in canonical form, and otherwise returns it
    * unchanged.
    */
   public static long validate(long rawValue) {
      if (isInNanos(rawValue)) {
         long value = rawValue >> 1;
         if (-4611686018426999999L > value || 4611686018426999999L < value) {
            throw new AssertionError(value + " ns is out of nanoseconds range");
         }
      } else {
         long value = rawValue >> 1;
         if (-4611686018427387903L > value || 4611686018427387903L < value) {
            throw new AssertionError(value + " ms is out of milliseconds range");
         }

         // A millisecond value small enough for nanoseconds is rejected, so each duration has one
         // encoding: 5 ms must be stored as 5,000,000 ns.
         if (-4611686018426L <= value && 4611686018426L >= value) {
            throw new AssertionError(value + " ms is denormalized");
         }
      }

      return rawValue;
   }

   public static final boolean isInNanos(long rawValue) {
      // Only the low bit is read, so negative raw values classify the same way.
      return ((int) rawValue & 1) == 0;
   }

   public static final boolean isInfinite(long rawValue) {
      return rawValue == INFINITE || rawValue == NEG_INFINITE;
   }

   /**
    * Encoded duration in the format the static helpers read.
    */
   public final long rawValue;

   public Duration(long rawValue) {
      this.rawValue = rawValue;
   }

   // Different signs or the same unit compare by raw value; otherwise the one kept in
   // milliseconds is the larger in magnitude.
   @Override
   public int compareTo(Duration other) {
      // The XOR's sign bit is set when the signs differ, and its low bit when the units differ.
      long compareBits = this.rawValue ^ other.rawValue;
      if (compareBits < 0L || ((int) compareBits & 1) == 0) {
         return Long.compare(this.rawValue, other.rawValue);
      }
      // r is 1 when this value is in milliseconds and the other in nanoseconds. For negatives the
      // millisecond one is more negative, so the sign flips; e.g. -2 ms against -900 ns returns
      // -1.
      int r = ((int) this.rawValue & 1) - ((int) other.rawValue & 1);
      return this.rawValue < 0L ? -r : r;
   }
}
