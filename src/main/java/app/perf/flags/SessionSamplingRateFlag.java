package app.perf.flags;

import config.ConfigurationFlag;

/**
 * Session sampling rate flag.
 */
public final class SessionSamplingRateFlag extends ConfigurationFlag {
    public static SessionSamplingRateFlag instance;

    static {
        instance = new SessionSamplingRateFlag();
    }

    public SessionSamplingRateFlag() {
        super(2);
    }

    /**
     * The metadata key says percentage and the remote key says rate; nothing here converts between them.
     */
    @Override
    public String getMetadataFlag() {
        return "sessions_sampling_percentage";
    }

    @Override
    public String getRemoteConfigFlag() {
        return "fpr_vc_session_sampling_rate";
    }

    @Override
    public String getDeviceCacheFlag() {
        return "com.google.firebase.perf.SessionSamplingRate";
    }
}
