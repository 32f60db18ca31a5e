package com.google.firebase.remoteconfig.internal;

/**
 * Stand-in for Remote Config's ConfigFetchHandler (firebase-config is not served): where fetch
 * results are recorded (frcMetadata) and the back-off steps in minutes after failed fetches.
 */
public class ConfigFetchHandler {
    public static final int[] BACKOFF_TIME_DURATIONS_IN_MINUTES = {2, 4, 8, 16, 32, 64, 128, 256};
    public final ConfigMetadataClient frcMetadata;

    public ConfigFetchHandler(ConfigMetadataClient frcMetadata) {
        this.frcMetadata = frcMetadata;
    }
}
