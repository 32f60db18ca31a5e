/*
 * A single shared OnFailureListener that logs the exception at warning level under the
 * SmsRetriever tag and takes no other action.
 */
package t4;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener of the SMS Retriever start: the OTP is then typed on the keypad.
 */
public final class FailureHandler implements OnFailureListener {
    public static final FailureHandler INSTANCE = new FailureHandler();

    @Override
    public void onFailure(@NonNull Exception e) {
        Log.w("SmsRetriever", "SMS retriever not started", e);
    }
}
