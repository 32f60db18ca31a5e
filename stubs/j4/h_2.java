package j4;

/** Stand-in for datatransport's TransportScheduleCallback (not served): b = onSchedule, with the error or null on success. */
public interface h_2 {
    void b(Exception error);
}
