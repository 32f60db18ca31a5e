package q4;

/** Stand-in for datatransport's LogEventDropped (not served). */
public final class LogEventDropped {
    private LogEventDropped() {
    }

    /** Why events were dropped; number is the number stored for it. */
    public enum Reason {
        REASON_UNKNOWN(0),
        MESSAGE_TOO_OLD(1),
        CACHE_FULL(2),
        PAYLOAD_TOO_BIG(3),
        MAX_RETRIES_REACHED(4),
        INVALID_PAYLOD(5),
        SERVER_ERROR(6);

        /**
         * A public field here, while the library's enum gives this through getNumber().
         */
        public final int number;

        Reason(int number) {
            this.number = number;
        }
    }
}
