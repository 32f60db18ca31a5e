package analytics;

import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Holds the app's one FirebaseAnalytics; events are logged through AnalyticsTracker.analytics
 * (callers also name it logger, and the tracker instance).
 */
public final class AnalyticsTracker {
    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();
    public static final AnalyticsTracker instance = INSTANCE;
    public static final FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().getApplicationContext());
    /** The same FirebaseAnalytics under the name the dashboard logs through. */
    public static final FirebaseAnalytics logger = analytics;

    private AnalyticsTracker() {
    }

    /** Logs one event; the referral screen's name for analytics.logEvent. */
    public static void trackEvent(String name, Bundle params) {
        analytics.logEvent(name, params);
    }
}
