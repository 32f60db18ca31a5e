package k8;

/** Stand-in for Crashlytics' CrashlyticsReportWithSessionId (firebase-crashlytics is not served): a report and the session it belongs to. */
public final class CrashlyticsReportWithSessionId {
}
