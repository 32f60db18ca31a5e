/*
 * Holds the shared EventLogger in a static field; the private constructor blocks other instances.
 */
package events;

/**
 * The app's one event logger.
 */
public final class AnalyticsHolder {
    public static final AnalyticsHolder INSTANCE = new AnalyticsHolder();
    public static final EventLogger eventLogger = new EventLogger();

    private AnalyticsHolder() {
    }
}
