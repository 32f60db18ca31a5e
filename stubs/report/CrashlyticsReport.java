package report;

/**
 * Stand-in for Crashlytics' CrashlyticsReport model (firebase-crashlytics is not served): a
 * session's user (Session.User) and an event's log line (Session.Event.Log), each with its builder.
 */
public abstract class CrashlyticsReport {
    public abstract static class Session {
        public abstract static class User {
            public abstract String getIdentifier();

            /**
             * Empty and final, unlike the library's abstract builders with setters and build().
             */
            public static final class Builder {
            }
        }

        public abstract static class Event {
            public abstract static class Log {
                public abstract String getContent();

                public static final class Builder {
                }
            }
        }
    }
}
