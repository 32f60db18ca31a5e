package j4;

/** Stand-in for datatransport's TransportScheduleCallback (not served): onSchedule gets the error, or null on success. */
public interface TransportScheduleCallback {
    void onSchedule(Exception error);
}
