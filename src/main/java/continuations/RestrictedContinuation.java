/*
 * Rejects at construction any completion whose context is not the empty coroutine context. It
 * always reports the empty context itself, so these continuations never expose an interceptor or
 * other context elements.
 */
package continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

// Continuation for restricted suspension; only allowed in the empty coroutine context.
public abstract class RestrictedContinuation extends BaseContinuation {
    public RestrictedContinuation(Continuation<Object> completion) {
        super(completion);
        if (completion != null) {
            EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
            CoroutineContext context = completion.getContext();
            boolean res;
            // The comparison is by identity, so only the singleton instance passes; a null
            // completion skips the check entirely.
            if (context != empty) {
                res = false;
            } else {
                res = true;
            }
            if (!res) {
                String message = "Coroutines with restricted suspension must have EmptyCoroutineContext";
                throw new IllegalArgumentException(message.toString());
            }
        }
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
