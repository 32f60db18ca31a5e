package com.google.firebase.perf.config;

/** Stand-in for Firebase Performance's RemoteConfigManager (firebase-perf is not served): one shared instance. */
public final class RemoteConfigManager {
    private static final RemoteConfigManager instance = new RemoteConfigManager();

    private RemoteConfigManager() {
    }

    public static RemoteConfigManager getInstance() {
        return instance;
    }
}
