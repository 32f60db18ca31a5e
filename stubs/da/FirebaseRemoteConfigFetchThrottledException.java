package da;

/**
 * Stand-in for FirebaseRemoteConfigFetchThrottledException (firebase-config is not served): a
 * fetch refused until the throttle ends.
 */
public class FirebaseRemoteConfigFetchThrottledException extends Exception {
    /**
     * Carries no throttle end time, unlike the library's getThrottleEndTimeMillis.
     */
    public FirebaseRemoteConfigFetchThrottledException() {
        super("Fetch was throttled.");
    }
}
