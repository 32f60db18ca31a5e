package da;

/**
 * Stand-in for FirebaseRemoteConfigFetchThrottledException (firebase-config is not served): a
 * fetch refused until the throttle ends.
 */
public class e_2 extends Exception {
    public final long throttleEndTimeMillis;

    public e_2(long throttleEndTimeMillis) {
        super("Fetch was throttled.");
        this.throttleEndTimeMillis = throttleEndTimeMillis;
    }
}
