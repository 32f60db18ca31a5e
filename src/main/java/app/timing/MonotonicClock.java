/*
 * Shared clock whose markNow delegates to the single MonotonicTimeSource instance, so each mark it
 * returns measures from System.nanoTime().
 */
package app.timing;

import java.util.Objects;

public final class MonotonicClock {
   public static final MonotonicClock instance = new MonotonicClock();
   public final MonotonicTimeSource source;

   public MonotonicClock() {
      this.source = MonotonicTimeSource.instance;
   }

   public TimeMark markNow() {
      return this.source.markNow();
   }

   @Override
   public String toString() {
      Objects.requireNonNull(MonotonicTimeSource.instance);
      return "TimeSource(System.nanoTime())";
   }
}
