package app.util;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class ActivityUtils {

    public static final ActivityUtils instance = null;
    public static final Map<String, Locale> activityLocales = new HashMap<>();

    /**
     * Starts a new instance of the same activity class, carrying the current intent's extras, then
     * finishes this one. With z the switch fades in and out, and without it no transition
     * animation runs.
     */
    public static final void restartActivity(Activity activity, boolean z) {

        Intent intent = new Intent(activity, activity.getClass());
        Intent intent2 = activity.getIntent();
        Bundle extras = intent2.getExtras();
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (z) {
            ActivityOptions makeCustomAnimation = ActivityOptions.makeCustomAnimation(activity, android.R.anim.fade_in, android.R.anim.fade_out);
            Bundle bundle = makeCustomAnimation.toBundle();
            ContextCompat.startActivity(activity, intent, bundle);
        } else {
            activity.startActivity(intent);
            activity.overridePendingTransition(0, 0);
        }
        activity.finish();
    }
}
