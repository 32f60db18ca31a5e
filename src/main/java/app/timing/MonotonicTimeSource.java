/*
 * Time source with one static instance that reads System.nanoTime() in nanoseconds; MonotonicClock
 * and SourceTimeMark.elapsedNow both rely on it.
 */
package app.timing;

import java.util.concurrent.TimeUnit;

public final class MonotonicTimeSource extends AbstractTimeSource {
   public static final MonotonicTimeSource instance;

   @Override
   public String toString() {
      return "TimeSource(System.nanoTime())";
   }

   public MonotonicTimeSource() {
      super(TimeUnit.NANOSECONDS);
   }

   static {
      instance = new MonotonicTimeSource();
   }
}
