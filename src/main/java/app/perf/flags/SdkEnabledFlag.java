package app.perf.flags;

import config.ConfigurationFlag;

/**
 * Like the disabled-versions flag, this one has no metadata key override.
 */
public final class SdkEnabledFlag extends ConfigurationFlag {
    public static SdkEnabledFlag instance;

    static {
        instance = new SdkEnabledFlag();
    }

    public SdkEnabledFlag() {
        super(2);
    }

    @Override
    public String getRemoteConfigFlag() {
        return "fpr_enabled";
    }

    @Override
    public String getDeviceCacheFlag() {
        return "com.google.firebase.perf.SdkEnabled";
    }
}
