package r9;

/** Stand-in for Firebase Performance's ConfigResolver (firebase-perf is not served): one shared instance (e = getInstance). */
public final class a_2 {
    private static a_2 instance;

    private a_2() {
    }

    public static synchronized a_2 e() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }
}
