package app.perf.flags;

import config.ConfigFlag;

/**
 * Time limit flag, in seconds.
 */
public final class TimeLimitSecFlag extends ConfigFlag {
    /**
     * Shared instance stays null until assigned; the constructor never sets it.
     */
    public static TimeLimitSecFlag instance;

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
