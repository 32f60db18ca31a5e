package report;

/**
 * Stand-in for Crashlytics' CrashlyticsReport model (firebase-crashlytics is not served): a
 * session's user (Session.User) and an event's log line (Session.Event.Log), each with its builder.
 */
public abstract class Report {
    public abstract static class UserBase {
        public abstract String getIdentifier();

        public static final class UserBuilder {
        }
    }

    public abstract static class Entry {
        public abstract static class LogBase {
            public abstract String getContent();

            public static final class LogBuilder {
            }
        }
    }
}
