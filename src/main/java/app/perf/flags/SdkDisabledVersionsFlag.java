package app.perf.flags;

import config.ConfigFlag;

/**
 * Defines no short key, so only the fpr and qualified keys name this setting.
 */
public final class SdkDisabledVersionsFlag extends ConfigFlag {
    public static SdkDisabledVersionsFlag instance;

    static {
        instance = new SdkDisabledVersionsFlag();
    }

    public SdkDisabledVersionsFlag() {
        super(2);
    }

    @Override
    public String getFprKey() {
        return "fpr_disabled_android_versions";
    }

    @Override
    public String getQualifiedKey() {
        return "com.google.firebase.perf.SdkDisabledVersions";
    }
}
