/*
 * Names the background CPU capture frequency setting under three keys: metadata, remote config and
 * device cache. Only the shared instance is built when the class loads.
 */
package app.perf.flags;

import config.ConfigurationFlag;

/**
 * Cpu capture frequency flag for the background, in ms.
 */
public final class SessionsCpuCaptureBackgroundFlag extends ConfigurationFlag {
    /**
     * Assigned in the static block, so it is set once the class has loaded.
     */
    public static SessionsCpuCaptureBackgroundFlag instance;

    static {
        instance = new SessionsCpuCaptureBackgroundFlag();
    }

    public SessionsCpuCaptureBackgroundFlag() {
        super(2);
    }

    @Override
    public String getMetadataFlag() {
        // Each getter returns a constant, so these keys never change at run time.
        return "sessions_cpu_capture_frequency_bg_ms";
    }

    @Override
    public String getRemoteConfigFlag() {
        return "fpr_session_gauge_cpu_capture_frequency_bg_ms";
    }

    @Override
    public String getDeviceCacheFlag() {
        return "com.google.firebase.perf.SessionsCpuCaptureFrequencyBackgroundMs";
    }
}
