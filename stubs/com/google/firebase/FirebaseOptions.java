// Stand-in for com.google.firebase:firebase-common FirebaseOptions (not on Maven Central): the
// app's Firebase settings, read from its string resources as the real fromResource does.
package com.google.firebase;

import android.content.Context;
import android.content.res.Resources;

public final class FirebaseOptions {

    private final String apiKey;

    private FirebaseOptions(String apiKey) {
        this.apiKey = apiKey;
    }

    /** google_api_key from the app's resources; a null key when there is none. */
    public static FirebaseOptions fromResource(Context context) {
        Resources resources = context.getResources();
        // Only google_api_key is read and null never results; Firebase gives null without
        // google_app_id.
        int id = resources.getIdentifier("google_api_key", "string", context.getPackageName());
        return new FirebaseOptions(id == 0 ? null : resources.getString(id));
    }

    public String getApiKey() {
        return apiKey;
    }
}
