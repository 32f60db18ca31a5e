// Stand-in for com.google.firebase:firebase-perf FirebasePerformance (not on Maven Central):
// holds the collection switch; nothing is measured or sent.
package com.google.firebase.perf;

public final class FirebasePerformance {

    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    /**
     * Starts false, while the library reports collection enabled by default.
     */
    private boolean performanceCollectionEnabled;

    private FirebasePerformance() {
    }

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public boolean isPerformanceCollectionEnabled() {
        return performanceCollectionEnabled;
    }

    public void setPerformanceCollectionEnabled(boolean enable) {
        performanceCollectionEnabled = enable;
    }
}
