package app.perf.flags;

import config.ConfigFlag;

/**
 * Cpu capture frequency flag for the foreground, in ms.
 */
public final class SessionsCpuCaptureForegroundFlag extends ConfigFlag {
    public static SessionsCpuCaptureForegroundFlag instance;

    static {
        instance = new SessionsCpuCaptureForegroundFlag();
    }

    public SessionsCpuCaptureForegroundFlag() {
        super(2);
    }

    /**
     * Keep these keys paired with the background flag; they differ only in fg versus bg.
     */
    @Override
    public String getShortKey() {
        return "sessions_cpu_capture_frequency_fg_ms";
    }

    @Override
    public String getFprKey() {
        return "fpr_session_gauge_cpu_capture_frequency_fg_ms";
    }

    @Override
    public String getQualifiedKey() {
        return "com.google.firebase.perf.SessionsCpuCaptureFrequencyForegroundMs";
    }
}
