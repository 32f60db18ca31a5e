package n8;

/** Stand-in for Crashlytics' CrashlyticsReportJsonTransform (firebase-crashlytics is not served): turns a report into JSON text. */
public final class a_2 {
    public String reportToJson(Object report) {
        return new com.google.gson.Gson().toJson(report);
    }
}
