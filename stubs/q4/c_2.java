package q4;

/** Stand-in for datatransport's LogEventDropped (not served). */
public final class c_2 {
    private c_2() {
    }

    /** LogEventDropped.Reason: why events were dropped; p is the number stored for it. */
    public enum a_2 {
        REASON_UNKNOWN(0),
        MESSAGE_TOO_OLD(1),
        CACHE_FULL(2),
        PAYLOAD_TOO_BIG(3),
        MAX_RETRIES_REACHED(4),
        INVALID_PAYLOD(5),
        SERVER_ERROR(6);

        public final int p;

        a_2(int p) {
            this.p = p;
        }
    }
}
