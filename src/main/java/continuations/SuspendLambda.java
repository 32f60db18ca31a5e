package continuations;

import coroutines.Continuation;

import jvm.FunctionBase;
import jvm.Reflection;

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
        // With no completion the lambda is rendered as a lambda. Otherwise the base continuation's
        // text is used.
        if (completion == null) {
            res = Reflection.factory.renderLambdaToString(this);
        } else {
            res = super.toString();
        }
        return res;
    }

    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(completion);
        // This is the arity that getArity reports.
        this.arity = arity;
    }
}
