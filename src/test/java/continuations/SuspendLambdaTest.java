/*
 * Tests for SuspendLambda and the related continuation classes in this package. They use Doubler,
 * a hand-written suspend-lambda state machine that delays 10 ms and returns its input doubled, and
 * Recorder, an interceptor that only records released continuations. runBlocking drives Doubler
 * through invoke, then create, then invokeSuspend, including re-entry after delay suspends. The
 * other tests check how bound and unbound lambdas render and report caller frames. They also check
 * that releaseIntercepted passes the cached continuation to the context's interceptor and leaves
 * ReleasedMarker.RELEASED, and that RestrictedContinuation rejects a completion whose context
 * holds an interceptor.
 */
package continuations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;

public class SuspendLambdaTest {

    /** What the compiler makes of suspend { delay(10); input * 2 }. */
    static final class Doubler extends SuspendLambda implements Function2<Object, Object, Object> {
        /**
         * The value is captured once. create copies it into each bound instance, so an unbound
         * Doubler can be started many times.
         */
        final int input;
        /**
         * The state of the frame. It is 0 on first entry and 1 when resumed after delay suspended.
         * Any other value reaches the default branch.
         */
        int label;

        Doubler(int input, Continuation<Object> completion) {
            // Arity 2 matches Function2 (scope and completion), and the rendering test asserts it.
            // A null completion leaves the instance unbound.
            super(2, completion);
            this.input = input;
        }

        @Override
        public Object invokeSuspend(Object result) {
            switch (label) {
                case 0:
                    // If the frame was started with a failure result, this rethrows it before any
                    // work is done.
                    ResultKt.throwOnFailure(result);
                    // The label is advanced before calling delay. When delay later resumes this
                    // frame, invokeSuspend re-enters at case 1 instead of delaying again.
                    label = 1;
                    // When delay suspends, it returns the marker, and the frame returns it so that
                    // its caller suspends too. If delay completed at once, control falls through
                    // and computes the result directly.
                    if (DelayKt.delay(10, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    }
                    break;
                case 1:
                    // Resumption after the delay can carry an exception, for example a
                    // cancellation, which this rethrows instead of doubling.
                    ResultKt.throwOnFailure(result);
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            // The check runs after the delay, so a negative input fails only on resumption.
            // runBlocking rethrows the exception to the test.
            if (input < 0) {
                throw new IllegalArgumentException("negative");
            }
            // For input 21 this returns 42, and for 5 it returns 10.
            return input * 2;
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public Continuation<Unit> create(Object value, Continuation<?> completion) {
            // The raw casts bridge Doubler's Continuation<Object> to the declared
            // Continuation<Unit>. The value argument is ignored because Doubler captures nothing
            // from the scope.
            return (Continuation) new Doubler(input, (Continuation) completion);
        }

        @Override
        public Object invoke(Object scope, Object completion) {
            // invoke binds a fresh copy to the given completion and starts it with Unit, a success
            // result, so the first throwOnFailure passes.
            return ((Doubler) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Test
    public void runsAsASuspendLambdaAcrossASuspension() throws Exception {
        // runBlocking runs the lambda on its own event loop. The second call checks that an IO
        // dispatcher context gives the same result.
        assertEquals(Integer.valueOf(42), BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new Doubler(21, null)));
        assertEquals(Integer.valueOf(10), BuildersKt.runBlocking(Dispatchers.getIO(), new Doubler(5, null)));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new Doubler(-1, null)));
        assertEquals("negative", e.getMessage());
    }

    @Test
    public void rendersAsALambdaUntilBound() {
        // Without a completion the lambda is unbound, so it renders as a function rather than as a
        // continuation.
        Doubler unbound = new Doubler(1, null);
        assertEquals(2, unbound.getArity());
        assertTrue(unbound.toString(), unbound.toString().contains("Function2"));
        // The bound lambda's completion is another Doubler, whose own completion is a plain
        // Continuation. This gives a two-frame chain.
        Doubler bound = new Doubler(1, new Doubler(2, new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
            }
        }));
        assertEquals("Continuation at " + Doubler.class.getName(), bound.toString());
        // A completion that is itself a frame is returned as the caller frame. The inner Doubler's
        // completion is not a frame, so it reports null.
        assertSame(bound.completion, bound.getCallerFrame());
        assertSame(null, ((Doubler) bound.completion).getCallerFrame());
    }

    /**
     * The element is registered under ContinuationInterceptor.Key, so context lookups find it as
     * the interceptor. interceptContinuation throws, so any test that actually dispatches through
     * a Recorder fails loudly.
     */
    static final class Recorder extends AbstractCoroutineContextElement implements ContinuationInterceptor {
        final List<Continuation<?>> released = new ArrayList<>();

        Recorder() {
            super(ContinuationInterceptor.Key);
        }

        @Override
        public <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void releaseInterceptedContinuation(Continuation<?> continuation) {
            released.add(continuation);
        }
    }

    @Test
    public void releaseHandsTheInterceptedContinuationBack() {
        Recorder interceptor = new Recorder();
        Doubler lambda = new Doubler(1, null);
        // The subclass body is trivial because this test only exercises release, never resumption.
        InterceptedContinuation step = new InterceptedContinuation(lambda, interceptor) {
            @Override
            public Object invokeSuspend(Object result) {
                return result;
            }
        };
        // The cached intercepted continuation is set directly, so release has a known value to
        // hand to the interceptor.
        step.intercepted = lambda;
        step.releaseIntercepted();
        assertEquals(List.of(lambda), interceptor.released);
        // After release, the field holds the shared RELEASED marker. Resuming that marker throws
        // IllegalStateException.
        assertSame(ReleasedMarker.RELEASED, step.intercepted);
        assertThrows(IllegalStateException.class, () -> ReleasedMarker.RELEASED.resumeWith(Unit.INSTANCE));
    }

    @Test
    public void restrictedSuspensionNeedsTheEmptyContext() {
        // A completion whose context holds an interceptor, which RestrictedContinuation does not
        // accept.
        Continuation<Object> withInterceptor = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return new Recorder();
            }

            @Override
            public void resumeWith(Object result) {
            }
        };
        assertThrows(IllegalArgumentException.class, () -> new RestrictedContinuation(withInterceptor) {
            @Override
            public Object invokeSuspend(Object result) {
                return result;
            }
        });
    }
}
