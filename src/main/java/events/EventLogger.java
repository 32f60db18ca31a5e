package events;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.velvalin.freemoney.pro.app.VelvalinApp;

/**
 * Logs app events to analytics under the event's name.
 */
public final class EventLogger {

    public void log(Object event) {
        FirebaseAnalytics.getInstance(VelvalinApp.getApplication()).logEvent(String.valueOf(event), null);
    }
}
