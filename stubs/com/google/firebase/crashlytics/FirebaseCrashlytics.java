// Stand-in for com.google.firebase:firebase-crashlytics FirebaseCrashlytics (not on Maven Central):
// keeps the user id that crash reports would carry; no reports are sent.
package com.google.firebase.crashlytics;

public final class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private String userId = "";

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        // Needs no FirebaseApp; Firebase's getInstance throws without a default app.
        return INSTANCE;
    }

    public void setUserId(String identifier) {
        userId = identifier;
    }
}
