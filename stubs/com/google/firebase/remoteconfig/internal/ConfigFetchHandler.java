package com.google.firebase.remoteconfig.internal;

/**
 * Stand-in for Remote Config's ConfigFetchHandler (firebase-config is not served): where fetch
 * results are recorded (frcMetadata).
 */
public class ConfigFetchHandler {
    public final ConfigMetadataClient frcMetadata;

    public ConfigFetchHandler(ConfigMetadataClient frcMetadata) {
        this.frcMetadata = frcMetadata;
    }
}
