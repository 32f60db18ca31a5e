package app.perf.flags;

import config.ConfigurationFlag;

/**
 * Time limit flag, in seconds.
 */
public final class TimeLimitSecFlag extends ConfigurationFlag {
    /**
     * Shared instance, made when the class loads.
     */
    public static TimeLimitSecFlag instance;

    static {
        instance = new TimeLimitSecFlag();
    }

    public TimeLimitSecFlag() {
        super(2);
    }

    @Override
    public String getRemoteConfigFlag() {
        return "fpr_rl_time_limit_sec";
    }

    @Override
    public String getDeviceCacheFlag() {
        return "com.google.firebase.perf.TimeLimitSec";
    }
}
