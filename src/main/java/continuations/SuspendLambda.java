/*
 * Adds a fixed parameter count to an intercepted continuation so it can act as a Kotlin function
 * object.
 */
package continuations;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

// Suspending lambda body with a fixed arity.
public abstract class SuspendLambda extends InterceptedContinuation implements FunctionBase<Object> {
    public final int arity;

    @Override
    public int getArity() {
        return arity;
    }

    @Override
    public String toString() {
        String res;
        // Without a completion it is rendered through Kotlin's lambda formatting; otherwise the
        // continuation's own string form is used.
        if (completion == null) {
            res = Reflection.renderLambdaToString(this);
        } else {
            res = super.toString();
        }
        return res;
    }

    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(completion);
        this.arity = arity;
    }
}
