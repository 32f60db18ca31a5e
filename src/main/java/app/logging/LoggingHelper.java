/*
 * Shares one stateless OnFailureListener that logs the failed task's exception as a warning; the
 * private constructor prevents instances.
 */
package app.logging;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener for background tasks whose failure only needs a log line.
 */
public final class LoggingHelper {
    public static final OnFailureListener listener = e -> Log.w("LoggingHelper", "Task failed", e);

    private LoggingHelper() {
    }
}
