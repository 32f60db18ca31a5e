/*
 * Observes a Boolean and logs a warning only when the value is true. Null and false do nothing.
 */
package failure;

import android.util.Log;

import androidx.lifecycle.Observer;

/**
 * Records a failed session on the home screen; the dashboard shows the session-expired dialog.
 */
public final class FailureHandler implements Observer<Boolean> {
    public static final FailureHandler INSTANCE = new FailureHandler();

    private FailureHandler() {
    }

    @Override
    public void onChanged(Boolean failed) {
        // Comparing against TRUE this way also handles a null value without throwing.
        if (Boolean.TRUE.equals(failed)) {
            Log.w("FailureHandler", "Session expired");
        }
    }
}
