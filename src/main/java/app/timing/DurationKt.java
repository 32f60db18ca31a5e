package app.timing;

/**
 * The encoding helpers of kotlin.time (private in DurationKt): a raw duration is the value
 * shifted left by one, with bit 0 set for milliseconds and clear for nanoseconds.
 */
public final class DurationKt {
   private DurationKt() {
   }

   public static long durationOfNanos(long normalNanos) {
      return normalNanos << 1;
   }

   public static long durationOfMillis(long normalMillis) {
      return (normalMillis << 1) + 1;
   }

   public static long millisToNanos(long millis) {
      return millis * 1000000;
   }
}
