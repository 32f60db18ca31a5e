/*
 * Measures elapsed time from System.nanoTime() readings. markNow stores the current reading in a
 * SourceTimeMark. That mark's elapsedNow later subtracts the stored reading from a fresh one and
 * packs the difference into a raw long duration, using the Duration and DurationKt helpers. The
 * unit comes from the subclass. elapsedNow casts its source to MonotonicTimeSource, so it only
 * works for marks made by that subclass.
 */
package app.timing;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.RangesKt;

public abstract class AbstractTimeSource {
   /**
    * Unit that raw nanoTime differences are read in; elapsedNow converts from it into nanoseconds
    * or milliseconds.
    */
   public final TimeUnit unit;

   /**
    * Holds the nanoTime reading taken when the mark was made and the source that made it.
    */
   public static final class SourceTimeMark extends TimeMark {
      public final long startedAt;
      public final AbstractTimeSource source;

      public SourceTimeMark(long startedAt, AbstractTimeSource source, long offset, DefaultConstructorMarker marker) {
         this.startedAt = startedAt;
         this.source = source;
      }

      /**
       * Returns a raw duration whose low bit gives the unit, 0 for nanoseconds and 1 for
       * milliseconds, as Duration.isInNanos reads it.
       */
      @Override
      public long elapsedNow() {
         Objects.requireNonNull((MonotonicTimeSource) this.source);
         // Plain subtraction of two nanoTime readings, which stays correct across counter
         // wraparound as long as the real gap fits in a long.
         long elapsed = System.nanoTime() - this.startedAt;
         TimeUnit sourceUnit = this.source.unit;
         Intrinsics.checkNotNullParameter(sourceUnit, "unit");
         TimeUnit nanos = TimeUnit.NANOSECONDS;
         Intrinsics.checkNotNullParameter(nanos, "sourceUnit");
         // With a nanosecond source this conversion is the identity, so maxNanos is the nanosecond
         // bound that Duration.validate enforces.
         long maxNanos = sourceUnit.convert(4611686018426999999L, nanos);
         long result;
         // A difference past that bound cannot be held in nanoseconds, so it becomes whole
         // milliseconds clamped to the millisecond bound; otherwise it is kept exactly in
         // nanoseconds.
         if (-maxNanos > elapsed || maxNanos < elapsed) {
            TimeUnit millis = TimeUnit.MILLISECONDS;
            Intrinsics.checkNotNullParameter(millis, "targetUnit");
            result = DurationKt.durationOfMillis(RangesKt.coerceIn(millis.convert(elapsed, sourceUnit), -4611686018427387903L, 4611686018427387903L));
         } else {
            result = DurationKt.durationOfNanos(nanos.convert(elapsed, sourceUnit));
         }

         // Adds a zero duration to the elapsed one.
         long zero = ((int) 0L & 1) + 0L;
         // Raw 0 has low bit 0, so it is zero nanoseconds and passes validation; the sum below
         // therefore rebuilds result with its value unchanged.
         Duration.validate(zero);
         if (Duration.isInfinite(result)) {
            if (Duration.isInfinite(zero) && (zero ^ result) < 0L) {
               throw new IllegalArgumentException("Summing infinite durations of different signs yields an undefined result.");
            }
         } else if (Duration.isInfinite(zero)) {
            result = zero;
         } else {
            // Equal low bits mean equal units, so the shifted values are added directly; otherwise
            // addMixedUnits gets the millisecond operand first.
            int unitBit = (int) result & 1;
            if (unitBit == ((int) zero & 1)) {
               long sum = (result >> 1) + (zero >> 1);
               if (Duration.isInNanos(result)) {
                  // A nanosecond sum past the bound is divided by 1,000,000 into milliseconds,
                  // e.g. 1500 stays 1500 ns.
                  if (-4611686018426999999L > sum || 4611686018426999999L < sum) {
                     result = DurationKt.durationOfMillis(sum / 1000000);
                  } else {
                     result = DurationKt.durationOfNanos(sum);
                  }
               } else if (-4611686018426L > sum || 4611686018426L < sum) {
                  result = DurationKt.durationOfMillis(RangesKt.coerceIn(sum, -4611686018427387903L, 4611686018427387903L));
               } else {
                  // A millisecond sum small enough for nanoseconds is multiplied by 1,000,000, so
                  // milliseconds are kept only where nanoseconds cannot hold the value.
                  result = DurationKt.durationOfNanos(sum * 1000000);
               }
            } else if (unitBit == 1) {
               result = Duration.addMixedUnits(result >> 1, zero >> 1);
            } else {
               result = Duration.addMixedUnits(zero >> 1, result >> 1);
            }
         }

         return result;
      }
   }


   public AbstractTimeSource(TimeUnit unit) {
      Intrinsics.checkNotNullParameter(unit, "unit");
      this.unit = unit;
   }

   /**
    * The returned mark measures from this reading.
    */
   public TimeMark markNow() {
      long startedAt = System.nanoTime();
      return new SourceTimeMark(startedAt, this, 0L, null);
   }
}
