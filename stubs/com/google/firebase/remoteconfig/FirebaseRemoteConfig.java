// Stand-in for com.google.firebase:firebase-config FirebaseRemoteConfig (not on Maven Central):
// keeps the in-app defaults and the activated values and answers through its getHandler (activated
// value first, then the default). There is no config backend, so a fetch brings nothing new and
// activate changes nothing.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final ConfigCacheClient activatedConfigsCache = new ConfigCacheClient();
    private final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient();
    public final ConfigGetParameterHandler getHandler = new ConfigGetParameterHandler(activatedConfigsCache, defaultConfigsCache);

    private FirebaseRemoteConfig() {
    }

    /**
     * Needs no FirebaseApp, unlike the library's getInstance, which throws when no default app is
     * initialized.
     */
    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        Map<String, String> defaults = new HashMap<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        defaultConfigsCache.put(new ConfigContainer(defaults));
        return Tasks.forResult(null);
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        // The interval is ignored and the task always succeeds, while the library's fetch can
        // fail, for instance when throttled.
        return Tasks.forResult(null);
    }

    /** False: no fetched values replaced the active ones. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public String getString(String key) {
        return getHandler.getString(key);
    }

    public boolean getBoolean(String key) {
        return getHandler.getBoolean(key);
    }
}
