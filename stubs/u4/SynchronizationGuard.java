/*
 * Declares no runCriticalSection method, unlike datatransport's real guard.
 */
package u4;

/** Stand-in for datatransport's SynchronizationGuard (not served). */
public interface SynchronizationGuard {
    /** Work run under the guard. */
    interface CriticalSection<T> {
        T execute();
    }
}
