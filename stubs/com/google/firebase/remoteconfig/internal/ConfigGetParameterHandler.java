package com.google.firebase.remoteconfig.internal;

import android.util.Log;

import java.util.regex.Pattern;

/**
 * Stand-in for Remote Config's ConfigGetParameterHandler (firebase-config is not served): reads a
 * parameter from the activated configs, then from the defaults.
 */
public class ConfigGetParameterHandler {
    public static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_REGEX = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final ConfigCacheClient activatedConfigsCache;
    public final ConfigCacheClient defaultConfigsCache;

    public ConfigGetParameterHandler(ConfigCacheClient activatedConfigsCache, ConfigCacheClient defaultConfigsCache) {
        this.activatedConfigsCache = activatedConfigsCache;
        this.defaultConfigsCache = defaultConfigsCache;
    }

    public String getString(String key) {
        String activatedString = getStringFromCache(activatedConfigsCache, key);
        if (activatedString != null) {
            callListeners(key, getConfigsFromCache(activatedConfigsCache));
            return activatedString;
        }
        String defaultsString = getStringFromCache(defaultConfigsCache, key);
        if (defaultsString != null) {
            return defaultsString;
        }
        logParameterValueDoesNotExist(key, "String");
        return "";
    }

    public boolean getBoolean(String key) {
        String activatedString = getStringFromCache(activatedConfigsCache, key);
        if (activatedString != null) {
            if (TRUE_REGEX.matcher(activatedString).matches()) {
                callListeners(key, getConfigsFromCache(activatedConfigsCache));
                return true;
            } else if (FALSE_REGEX.matcher(activatedString).matches()) {
                callListeners(key, getConfigsFromCache(activatedConfigsCache));
                return false;
            }
        }
        String defaultsString = getStringFromCache(defaultConfigsCache, key);
        if (defaultsString != null) {
            if (TRUE_REGEX.matcher(defaultsString).matches()) {
                return true;
            } else if (FALSE_REGEX.matcher(defaultsString).matches()) {
                return false;
            }
        }
        logParameterValueDoesNotExist(key, "Boolean");
        return false;
    }

    /** Tells the personalization listeners an activated value was read; none is registered here. */
    public void callListeners(String key, ConfigContainer container) {
    }

    public static ConfigContainer getConfigsFromCache(ConfigCacheClient cacheClient) {
        return cacheClient.getBlocking();
    }

    public static String getStringFromCache(ConfigCacheClient cacheClient, String key) {
        ConfigContainer cachedContainer = getConfigsFromCache(cacheClient);
        return cachedContainer == null ? null : cachedContainer.getConfigs().get(key);
    }

    public static void logParameterValueDoesNotExist(String key, String valueType) {
        Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", valueType, key));
    }
}
