package da;

/**
 * Stand-in for FirebaseRemoteConfigFetchThrottledException (firebase-config is not served): a
 * fetch refused until the throttle ends.
 */
public class e_2 extends Exception {
    public e_2() {
        super("Fetch was throttled.");
    }
}
