/*
 * Holds the coroutine context a continuation runs in, taken from its completion or given
 * explicitly. On release, it hands any separate intercepted wrapper back to that context's
 * interceptor and then marks the continuation as released.
 */
package continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

import java.util.Objects;

/**
 * Continuation bound to a coroutine context that hands its intercepted
 * continuation back to the interceptor when released.
 */
public abstract class InterceptedContinuation extends BaseContinuation {
    public final CoroutineContext context;

    public transient Continuation<Object> intercepted;

    public InterceptedContinuation(Continuation<Object> completion) {
        super(completion);
        // A null completion leaves the context null, so a later getContext call fails with a
        // NullPointerException from requireNonNull.
        this.context = completion != null ? completion.getContext() : null;
    }

    public InterceptedContinuation(Continuation<Object> completion, CoroutineContext context) {
        super(completion);
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext context = this.context;
        Objects.requireNonNull(context);
        return context;
    }

    @Override
    public void releaseIntercepted() {
        Continuation<Object> intercepted = this.intercepted;
        // Skipped when nothing was intercepted or the continuation is its own intercepted form,
        // since then there is no separate wrapper to return.
        if (intercepted != null && intercepted != this) {
            CoroutineContext.Element element = getContext().get(ContinuationInterceptor.Key);
            Objects.requireNonNull(element);
            ((ContinuationInterceptor) element).releaseInterceptedContinuation(intercepted);
        }
        this.intercepted = ReleasedMarker.RELEASED;
    }
}
