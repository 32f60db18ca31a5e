/*
 * Names the foreground trace event count setting by its remote config and device cache keys; it
 * does not override getMetadataFlag.
 */
package app.perf.flags;

import config.ConfigurationFlag;

/**
 * Trace event count flag for the foreground.
 */
public final class TraceEventCountForegroundFlag extends ConfigurationFlag {
    /**
     * Set by the static block when the class loads.
     */
    public static TraceEventCountForegroundFlag instance;

    static {
        instance = new TraceEventCountForegroundFlag();
    }

    public TraceEventCountForegroundFlag() {
        super(2);
    }

    @Override
    public String getRemoteConfigFlag() {
        // Both getters return constants, so the keys are fixed.
        return "fpr_rl_trace_event_count_fg";
    }

    @Override
    public String getDeviceCacheFlag() {
        return "com.google.firebase.perf.TraceEventCountForeground";
    }
}
