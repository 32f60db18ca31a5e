/*
 * Holds one shared callback that ignores every result, for launchers that must be registered with
 * a handler but use none.
 */
package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Result callbacks of screens started for a result whose result needs no handling.
 */
public final class ResultCallbacks {
    /** The view-referrals screen returns nothing the refer-and-earn screen uses. */
    public static final ActivityResultCallback<ActivityResult> ACTIVITY_RESULT_CALLBACK = result -> {
    };

    private ResultCallbacks() {
    }
}
