package q8;

/** Stand-in for Crashlytics' DataTransportCrashlyticsReportSender (firebase-crashlytics is not served): b is its shared TRANSFORM. */
public final class a_2 {
    public static final n8.a_2 b = new n8.a_2();

    private a_2() {
    }
}
