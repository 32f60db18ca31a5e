/*
 * The library's Deferred also declares whenAvailable, which this interface lacks.
 */
package g9;

/** Stand-in for firebase-components' com.google.firebase.inject.Deferred (not served): a value that may arrive later. */
public interface Deferred<T> {
    /** Told once the provider is available. */
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
