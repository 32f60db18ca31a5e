package r9;

/** Stand-in for Firebase Performance's ConfigResolver (firebase-perf is not served): one shared instance. */
public final class ConfigResolver {
    private static ConfigResolver instance;

    private ConfigResolver() {
    }

    public static synchronized ConfigResolver getInstance() {
        if (instance == null) {
            instance = new ConfigResolver();
        }
        return instance;
    }
}
