/*
 * Names the maximum session duration setting under metadata, remote config and device cache keys,
 * with one shared instance built when the class loads.
 */
package app.perf.flags;

import config.ConfigurationFlag;

/**
 * Maximum session duration flag, in minutes.
 */
public final class SessionsMaxDurationFlag extends ConfigurationFlag {
    /**
     * Set by the static block once the class loads.
     */
    public static SessionsMaxDurationFlag instance;

    static {
        instance = new SessionsMaxDurationFlag();
    }

    public SessionsMaxDurationFlag() {
        super(2);
    }

    @Override
    public String getMetadataFlag() {
        // All three getters return constants, so the keys are fixed.
        return "sessions_max_length_minutes";
    }

    @Override
    public String getRemoteConfigFlag() {
        return "fpr_session_max_duration_min";
    }

    @Override
    public String getDeviceCacheFlag() {
        return "com.google.firebase.perf.SessionsMaxDurationMinutes";
    }
}
