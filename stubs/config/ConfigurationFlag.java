package config;

/**
 * Stand-in for Firebase Performance's ConfigurationFlag (firebase-perf is not served): one
 * configuration setting and the key names it is read under. A flag without a key for a source
 * returns null for it.
 */
public abstract class ConfigurationFlag {
    /** The argument is unused: the keys do not depend on it. */
    public ConfigurationFlag(int tag) {
    }

    /** The manifest meta-data key. */
    public String getMetadataFlag() {
        return null;
    }

    /** The Remote Config key. */
    public String getRemoteConfigFlag() {
        return null;
    }

    /** The device cache key. */
    public String getDeviceCacheFlag() {
        return null;
    }
}
