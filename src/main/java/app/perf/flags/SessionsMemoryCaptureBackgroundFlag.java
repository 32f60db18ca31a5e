/*
 * Names the background memory capture frequency setting under three keys: metadata, remote config
 * and device cache. The shared instance is built when the class loads.
 */
package app.perf.flags;

import config.ConfigurationFlag;

/**
 * Memory capture frequency flag for the background, in ms.
 */
public final class SessionsMemoryCaptureBackgroundFlag extends ConfigurationFlag {
    /**
     * Assigned in the static block, so it is set once the class has loaded.
     */
    public static SessionsMemoryCaptureBackgroundFlag instance;

    static {
        instance = new SessionsMemoryCaptureBackgroundFlag();
    }

    public SessionsMemoryCaptureBackgroundFlag() {
        super(2);
    }

    @Override
    public String getMetadataFlag() {
        // Each getter returns a constant, so these keys never change at run time.
        return "sessions_memory_capture_frequency_bg_ms";
    }

    @Override
    public String getRemoteConfigFlag() {
        return "fpr_session_gauge_memory_capture_frequency_bg_ms";
    }

    @Override
    public String getDeviceCacheFlag() {
        return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyBackgroundMs";
    }
}
