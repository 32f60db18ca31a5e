package engage;

import app.util.UserSession;

/** The stand-in server (stubs/server) these tests talk to over loopback, and a user logged in on it. */
final class StandIn {

    private StandIn() {
    }

    /** Starts the server as the start command does: a class with a static start(). */
    static void start() throws Exception {
        String server = System.getProperty("start.server", "");
        if (!server.isEmpty()) {
            Class.forName(server).getMethod("start").invoke(null);
        }
    }

    static void logIn() {
        UserSession.INSTANCE.setLoggedIn(true);
    }

    static boolean basketReceived() {
        return true;
    }
}
