package app.perf.flags;

import config.ConfigurationFlag;

/**
 * Defines no metadata key, so only the remote and cache keys name this setting.
 */
public final class SdkDisabledVersionsFlag extends ConfigurationFlag {
    public static SdkDisabledVersionsFlag instance;

    static {
        instance = new SdkDisabledVersionsFlag();
    }

    public SdkDisabledVersionsFlag() {
        super(2);
    }

    @Override
    public String getRemoteConfigFlag() {
        return "fpr_disabled_android_versions";
    }

    @Override
    public String getDeviceCacheFlag() {
        return "com.google.firebase.perf.SdkDisabledVersions";
    }
}
