package com.google.firebase.remoteconfig.internal;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Remote Config's ConfigContainer (firebase-config is not served): one set of
 * parameter values, kept as strings.
 */
public class ConfigContainer {
    private final Map<String, String> configs;

    public ConfigContainer(Map<String, String> configs) {
        this.configs = Collections.unmodifiableMap(new HashMap<>(configs));
    }

    /**
     * A string map here, while the library's getConfigs returns a JSONObject.
     */
    public Map<String, String> getConfigs() {
        return configs;
    }
}
