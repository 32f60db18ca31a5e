/*
 * A recorded instant whose elapsedNow returns the raw duration since it was taken.
 */
package app.timing;

public abstract class TimeMark {
   public abstract long elapsedNow();
}
