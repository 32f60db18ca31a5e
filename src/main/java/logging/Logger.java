/*
 * Filters messages by level before handing them to the subclass's write. A message passes when its
 * level is at or after minLevel in declaration order.
 */
package logging;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public abstract class Logger {

   public LogLevel minLevel;

   public Logger(LogLevel level) {
      Intrinsics.checkNotNullParameter(level, "level");
      minLevel = level;
   }

   public final void debug(String msg) {
      Intrinsics.checkNotNullParameter(msg, "msg");
      logIfEnabled(LogLevel.DEBUG, msg);
   }

   public final void info(String msg) {
      Intrinsics.checkNotNullParameter(msg, "msg");
      logIfEnabled(LogLevel.INFO, msg);
   }

   public abstract void write(LogLevel level, String msg);

   public final void logIfEnabled(LogLevel level, String msg) {
      if (this.isEnabled(level)) {
         this.write(level, msg);
      }

   }

   public final boolean isEnabled(LogLevel level) {
      // Compares declaration order: with minLevel INFO, DEBUG fails while INFO and ERROR pass.
      return this.minLevel.compareTo(level) <= 0;
   }

   /**
    * msgFn is called only when the level is enabled, so the message is never built otherwise.
    */
   public final void logLazy(LogLevel level, Function0<String> msgFn) {
      if (this.isEnabled(level)) {
         this.logIfEnabled(level, msgFn.invoke());
      }
   }
}
