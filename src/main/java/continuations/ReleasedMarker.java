/*
 * Singleton continuation that fails fast: reading its context or resuming it throws
 * IllegalStateException, so any use after release is caught at once.
 */
package continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Put where a released intercepted continuation was (kotlin's CompletedContinuation); it must
 * never be resumed again.
 */
public final class ReleasedMarker implements Continuation<Object> {
    /**
     * The private constructor makes this the only instance, so callers can test for it by
     * identity.
     */
    public static final ReleasedMarker RELEASED = new ReleasedMarker();

    private ReleasedMarker() {
    }

    @Override
    public CoroutineContext getContext() {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public void resumeWith(Object result) {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public String toString() {
        return "This continuation is already complete";
    }
}
