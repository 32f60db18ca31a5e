/*
 * Drives a chain of suspend steps. resumeWith runs invokeSuspend on this frame, and when a step
 * finishes with a value or an exception it passes that outcome to the next completion. Each frame
 * holds only its completion, which getCallerFrame also returns when it is a CallerFrame. The
 * create hook for lambdas refuses by default.
 */
package continuations;

import java.io.Serializable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Base of compiled suspend functions and lambdas (kotlin's BaseContinuationImpl): resuming runs
 * invokeSuspend, and a finished step hands its outcome on to the completion, walking up through
 * completions of this type in a loop instead of recursing.
 */
public abstract class BaseContinuation implements Continuation<Object>, CallerFrame, Serializable {
    public final Continuation<Object> completion;

    public BaseContinuation(Continuation<Object> completion) {
        this.completion = completion;
    }

    @Override
    public final void resumeWith(Object result) {
        BaseContinuation current = this;
        Object param = result;
        while (true) {
            Continuation<Object> completion = current.completion;
            if (completion == null) {
                // A frame with no completion cannot report its outcome, so resuming it fails at
                // once.
                throw new IllegalStateException("Trying to resume a continuation without completion");
            }
            Object outcome;
            try {
                outcome = current.invokeSuspend(param);
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    // Suspending ends this call; whatever later resumes the frame calls resumeWith
                    // again.
                    return;
                }
            } catch (Throwable exception) {
                // A thrown exception becomes a Result failure value and travels up like a normal
                // outcome.
                outcome = ResultKt.createFailure(exception);
            }
            current.releaseIntercepted();
            if (completion instanceof BaseContinuation) {
                // For example, A finishes with 5 and its completion B is a BaseContinuation, so
                // the loop runs B.invokeSuspend(5). If B returns 7 and its completion C is not a
                // BaseContinuation, C.resumeWith(7) ends the call.
                current = (BaseContinuation) completion;
                param = outcome;
            } else {
                completion.resumeWith(outcome);
                return;
            }
        }
    }

    /** One step of the state machine; returns the value, or COROUTINE_SUSPENDED. */
    public abstract Object invokeSuspend(Object result);

    public void releaseIntercepted() {
    }

    /** A fresh instance bound to completion, for a lambda started with a receiver value. */
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public CallerFrame getCallerFrame() {
        return completion instanceof CallerFrame ? (CallerFrame) completion : null;
    }

    @Override
    public String toString() {
        return "Continuation at " + getClass().getName();
    }
}
