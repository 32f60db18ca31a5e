package app.perf.flags;

import config.ConfigFlag;

/**
 * Memory capture frequency flag for the background, in ms.
 */
public final class SessionsMemoryCaptureBackgroundFlag extends ConfigFlag {
    public static SessionsMemoryCaptureBackgroundFlag instance;

    static {
        instance = new SessionsMemoryCaptureBackgroundFlag();
    }

    public SessionsMemoryCaptureBackgroundFlag() {
        super(2);
    }

    /**
     * Memory and CPU capture intervals are separate flags, so each can be tuned without the other.
     */
    @Override
    public String getShortKey() {
        return "sessions_memory_capture_frequency_bg_ms";
    }

    @Override
    public String getFprKey() {
        return "fpr_session_gauge_memory_capture_frequency_bg_ms";
    }

    @Override
    public String getQualifiedKey() {
        return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyBackgroundMs";
    }
}
