package app.perf.flags;

import config.ConfigFlag;

/**
 * Time limit flag, in seconds.
 */
public final class TimeLimitSecFlag extends ConfigFlag {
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
    public String getFprKey() {
        return "fpr_rl_time_limit_sec";
    }

    @Override
    public String getQualifiedKey() {
        return "com.google.firebase.perf.TimeLimitSec";
    }
}
