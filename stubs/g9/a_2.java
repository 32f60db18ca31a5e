package g9;

/** Stand-in for firebase-components' com.google.firebase.inject.Deferred (not served): a value that may arrive later. */
public interface a_2<T> {
    /** DeferredHandler: told once the provider is available. */
    interface a_3<T> {
        void c(b_2<T> provider);
    }
}
