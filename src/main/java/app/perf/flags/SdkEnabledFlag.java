package app.perf.flags;

import config.ConfigFlag;

/**
 * Like the disabled-versions flag, this one has no short key override.
 */
public final class SdkEnabledFlag extends ConfigFlag {
    public static SdkEnabledFlag instance;

    static {
        instance = new SdkEnabledFlag();
    }

    public SdkEnabledFlag() {
        super(2);
    }

    @Override
    public String getFprKey() {
        return "fpr_enabled";
    }

    @Override
    public String getQualifiedKey() {
        return "com.google.firebase.perf.SdkEnabled";
    }
}
