package app.perf.flags;

import config.ConfigFlag;

/**
 * Cpu capture frequency flag for the background, in ms.
 */
public final class SessionsCpuCaptureBackgroundFlag extends ConfigFlag {
    public static SessionsCpuCaptureBackgroundFlag instance;

    static {
        instance = new SessionsCpuCaptureBackgroundFlag();
    }

    public SessionsCpuCaptureBackgroundFlag() {
        super(2);
    }

    /**
     * Three keys name this one setting; the foreground flag mirrors each with fg in place of bg.
     */
    @Override
    public String getShortKey() {
        return "sessions_cpu_capture_frequency_bg_ms";
    }

    @Override
    public String getFprKey() {
        return "fpr_session_gauge_cpu_capture_frequency_bg_ms";
    }

    @Override
    public String getQualifiedKey() {
        return "com.google.firebase.perf.SessionsCpuCaptureFrequencyBackgroundMs";
    }
}
