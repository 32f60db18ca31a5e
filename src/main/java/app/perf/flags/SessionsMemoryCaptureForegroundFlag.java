/*
 * Names the foreground memory capture frequency setting under three keys: metadata, remote config
 * and device cache. The shared instance is built when the class loads.
 */
package app.perf.flags;

import config.ConfigurationFlag;

/**
 * Memory capture frequency flag for the foreground, in ms.
 */
public final class SessionsMemoryCaptureForegroundFlag extends ConfigurationFlag {
    /**
     * Assigned in the static block, so it is set once the class has loaded.
     */
    public static SessionsMemoryCaptureForegroundFlag instance;

    static {
        instance = new SessionsMemoryCaptureForegroundFlag();
    }

    public SessionsMemoryCaptureForegroundFlag() {
        super(2);
    }

    @Override
    public String getMetadataFlag() {
        // Each getter returns a constant, so these keys never change at run time.
        return "sessions_memory_capture_frequency_fg_ms";
    }

    @Override
    public String getRemoteConfigFlag() {
        return "fpr_session_gauge_memory_capture_frequency_fg_ms";
    }

    @Override
    public String getDeviceCacheFlag() {
        return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyForegroundMs";
    }
}
