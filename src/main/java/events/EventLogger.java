/*
 * Logs String.valueOf(event), and so the event's toString, through logEvent with null as the
 * second argument.
 */
package events;

import analytics.AnalyticsTracker;

/**
 * Logs app events to analytics under the event's name.
 */
public final class EventLogger {

    public void log(Object event) {
        AnalyticsTracker.analytics.logEvent(String.valueOf(event), null);
    }
}
