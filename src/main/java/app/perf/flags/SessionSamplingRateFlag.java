package app.perf.flags;

import config.ConfigFlag;

/**
 * Session sampling rate flag.
 */
public final class SessionSamplingRateFlag extends ConfigFlag {
    public static SessionSamplingRateFlag instance;

    static {
        instance = new SessionSamplingRateFlag();
    }

    public SessionSamplingRateFlag() {
        super(2);
    }

    /**
     * The short key says percentage and the fpr key says rate; nothing here converts between them.
     */
    @Override
    public String getShortKey() {
        return "sessions_sampling_percentage";
    }

    @Override
    public String getFprKey() {
        return "fpr_vc_session_sampling_rate";
    }

    @Override
    public String getQualifiedKey() {
        return "com.google.firebase.perf.SessionSamplingRate";
    }
}
