package app.perf.flags;

import config.ConfigurationFlag;

/**
 * Trace sampling rate flag.
 */
public final class TraceSamplingRateFlag extends ConfigurationFlag {
    public static TraceSamplingRateFlag instance;

    static {
        instance = new TraceSamplingRateFlag();
    }

    public TraceSamplingRateFlag() {
        super(2);
    }

    /**
     * Unlike the session sampling flag, this one defines no metadata key override.
     */
    @Override
    public String getRemoteConfigFlag() {
        return "fpr_vc_trace_sampling_rate";
    }

    @Override
    public String getDeviceCacheFlag() {
        return "com.google.firebase.perf.TraceSamplingRate";
    }
}
