package g9;

/** Stand-in for firebase-components' com.google.firebase.inject.Provider (not served): hands out a value on demand. */
public interface Provider<T> {
    T get();
}
