/*
 * Names the background trace event count setting by its remote config and device cache keys; it
 * does not override getMetadataFlag.
 */
package app.perf.flags;

import config.ConfigurationFlag;

/**
 * Trace event count flag for the background.
 */
public final class TraceEventCountBackgroundFlag extends ConfigurationFlag {
    /**
     * Set by the static block when the class loads.
     */
    public static TraceEventCountBackgroundFlag instance;

    static {
        instance = new TraceEventCountBackgroundFlag();
    }

    public TraceEventCountBackgroundFlag() {
        super(2);
    }

    @Override
    public String getRemoteConfigFlag() {
        // Both getters return constants, so the keys are fixed.
        return "fpr_rl_trace_event_count_bg";
    }

    @Override
    public String getDeviceCacheFlag() {
        return "com.google.firebase.perf.TraceEventCountBackground";
    }
}
