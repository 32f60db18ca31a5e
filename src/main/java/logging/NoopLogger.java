package logging;

import c7.e_2;

/**
 * Starts at NONE and write discards its input, so nothing is ever output.
 */
public final class NoopLogger extends Logger {
   public NoopLogger() {
      super(LogLevel.NONE);
   }

   @Override
   public void write(LogLevel level, String msg) {
      e_2.n(level, "level");
      e_2.n(msg, "msg");
   }
}
