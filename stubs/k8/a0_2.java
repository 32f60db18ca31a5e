package k8;

/** Stand-in for Crashlytics' CrashlyticsReportWithSessionId (firebase-crashlytics is not served): a report and the session it belongs to. */
public final class a0_2 {
    public final Object report;
    public final String sessionId;

    public a0_2(Object report, String sessionId) {
        this.report = report;
        this.sessionId = sessionId;
    }
}
