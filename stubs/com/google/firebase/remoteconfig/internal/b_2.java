package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

/**
 * Stand-in for Remote Config's ConfigMetadataClient (firebase-config is not served): the fetch
 * metadata preferences (a) and the lock every write takes (b).
 */
public class b_2 {
    public final SharedPreferences a;
    public final Object b = new Object();

    public b_2(SharedPreferences a) {
        this.a = a;
    }
}
