package k4;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Success listener of the SMS Retriever start: the retriever now waits up to five minutes for
 * the OTP message.
 */
public final class SuccessHandler implements OnSuccessListener<Object> {
    public static final SuccessHandler INSTANCE = new SuccessHandler();

    @Override
    public void onSuccess(Object result) {
        Log.d("SmsRetriever", "SMS retriever started");
    }
}
