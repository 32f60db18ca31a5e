/*
 * Logger set to NONE, so isEnabled passes only NONE itself, and write ignores everything it
 * receives.
 */
package logging;

import kotlin.jvm.internal.Intrinsics;

public final class NoopLogger extends Logger {
   public NoopLogger() {
      super(LogLevel.NONE);
   }

   @Override
   public void write(LogLevel level, String msg) {
      Intrinsics.checkNotNullParameter(level, "level");
      Intrinsics.checkNotNullParameter(msg, "msg");
   }
}
