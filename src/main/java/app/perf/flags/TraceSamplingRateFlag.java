package app.perf.flags;

import config.ConfigFlag;

/**
 * Trace sampling rate flag.
 */
public final class TraceSamplingRateFlag extends ConfigFlag {
    public static TraceSamplingRateFlag instance;

    static {
        instance = new TraceSamplingRateFlag();
    }

    public TraceSamplingRateFlag() {
        super(2);
    }

    /**
     * Unlike the session sampling flag, this one defines no short key override.
     */
    @Override
    public String getFprKey() {
        return "fpr_vc_trace_sampling_rate";
    }

    @Override
    public String getQualifiedKey() {
        return "com.google.firebase.perf.TraceSamplingRate";
    }
}
