package logging;

import android.util.Log;

/**
 * The app's logger, the type its callers hold: messages at or above its level go to android.util.Log.
 */
public class AppLogger extends Logger {
   public AppLogger(LogLevel level) {
      super(level);
   }

   @Override
   public void write(LogLevel level, String msg) {
      Log.println(level == LogLevel.ERROR ? Log.ERROR : level == LogLevel.INFO ? Log.INFO : Log.DEBUG, "Velvalin", msg);
   }
}
