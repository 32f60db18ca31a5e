package n8;

/** Stand-in for Crashlytics' CrashlyticsReportJsonTransform (firebase-crashlytics is not served). */
public final class a_2 {
}
