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
     * finishes this one. With fade the switch fades in and out, and without it no transition
     * animation runs.
     */
    public static final void restartActivity(Activity activity, boolean fade) {

        Intent intent = new Intent(activity, activity.getClass());
        Intent currentIntent = activity.getIntent();
        Bundle extras = currentIntent.getExtras();
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (fade) {
            ActivityOptions options = ActivityOptions.makeCustomAnimation(activity, android.R.anim.fade_in, android.R.anim.fade_out);
            Bundle bundle = options.toBundle();
            ContextCompat.startActivity(activity, intent, bundle);
        } else {
            activity.startActivity(intent);
            activity.overridePendingTransition(0, 0);
        }
        activity.finish();
    }
}
