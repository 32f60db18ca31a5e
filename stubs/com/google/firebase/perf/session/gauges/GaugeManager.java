package com.google.firebase.perf.session.gauges;

/** Stand-in for Firebase Performance's GaugeManager (firebase-perf is not served): one shared instance. */
public final class GaugeManager {
    private static final GaugeManager instance = new GaugeManager();

    private GaugeManager() {
    }

    public static GaugeManager getInstance() {
        return instance;
    }
}
