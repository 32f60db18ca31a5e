package u4;

/** Stand-in for datatransport's SynchronizationGuard (not served). */
public interface b_2 {
    /** CriticalSection: work run under the guard; d = execute. */
    interface a_2<T> {
        T d();
    }
}
