package com.google.firebase.remoteconfig.internal;

/**
 * Stand-in for Remote Config's ConfigCacheClient (firebase-config is not served): holds one
 * ConfigContainer (activated, fetched or defaults) in memory.
 */
public class ConfigCacheClient {
    private ConfigContainer container;

    public synchronized void put(ConfigContainer container) {
        this.container = container;
    }

    /** The held container, null while nothing was put. */
    public synchronized ConfigContainer getBlocking() {
        // Never waits, while the library's getBlocking may read the container from disk.
        return container;
    }
}
