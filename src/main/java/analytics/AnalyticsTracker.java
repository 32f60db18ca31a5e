/*
 * Creates one FirebaseAnalytics when the class loads, from the default FirebaseApp's application
 * context, so Firebase must be initialised before first access.
 */
package analytics;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Holds the app's one FirebaseAnalytics; events are logged through AnalyticsTracker.analytics.
 */
public final class AnalyticsTracker {
    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();
    public static final FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().getApplicationContext());

    private AnalyticsTracker() {
    }
}
