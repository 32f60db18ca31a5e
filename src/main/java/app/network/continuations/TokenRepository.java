package app.network.continuations;

import com.velvalin.freemoney.pro.model.TokenModel;
import com.velvalin.freemoney.pro.network.request.RefreshTokenBody;

import java.util.concurrent.locks.LockSupport;

import app.api.TokenRefreshApi;
import common.Intrinsics;
import coroutines.BlockingCoroutine;
import coroutines.CompletedExceptionally;
import coroutines.CoroutineDispatcher;
import coroutines.Dispatchers;
import coroutines.EventLoop;
import coroutines.Incomplete;
import coroutines.JobSupportKt;
import coroutines.ThreadLocalEventLoop;
import kotlincoroutines.ContinuationInterceptor;
import kotlincoroutines.CoroutineContext;

/**
 * Gets a refreshed token by running a coroutine and blocking the calling thread until it finishes.
 */
public final class TokenRepository {
    public final TokenRefreshApi tokenService;

    /**
     * Any error from the refresh, checked exceptions included, reaches the caller unchanged even
     * though none are declared.
     */
    public final TokenModel getUpdatedToken(RefreshTokenBody refreshBody) {
        try {
            CompletedExceptionally failure = null;
            GetUpdatedTokenCoroutine block = new GetUpdatedTokenCoroutine(this, refreshBody, null);
            Thread thread = Thread.currentThread();
            ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key.INSTANCE;
            EventLoop eventLoop = ThreadLocalEventLoop.getEventLoop();
            CoroutineDispatcher defaultDispatcher = Dispatchers.Default;
            // Use the thread's event loop, adding the default dispatcher when no interceptor is present
            CoroutineContext context = eventLoop != defaultDispatcher && eventLoop.get(interceptorKey) == null
                    ? eventLoop.plus(defaultDispatcher) : eventLoop;
            BlockingCoroutine coroutine = new BlockingCoroutine<>(context, thread, eventLoop);
            coroutine.start(1, coroutine, block);
            // Block the current thread until the coroutine completes
            try {
                EventLoop loop = coroutine.eventLoop;
                if (loop != null) {
                    // Counts this caller as a user of the loop; the finally below undoes the count
                    // on every exit path.
                    loop.incrementUseCount(false);
                }
                try {
                    while (true) {
                        // Interruption cancels the coroutine before throwing so it doesn't outlive
                        // its waiter; Thread.interrupted() also clears the flag.
                        if (Thread.interrupted()) {
                            InterruptedException interrupted = new InterruptedException();
                            coroutine.cancelCoroutine(interrupted);
                            throw interrupted;
                        }
                        EventLoop current = coroutine.eventLoop;
                        // Runs one queued event and returns how long to park; with no loop it
                        // parks until unparked.
                        long parkNanos = current == null ? Long.MAX_VALUE : current.processNextEvent();
                        // The state is checked after the event runs, so a completion caused by
                        // that event exits without parking.
                        if (!(coroutine.getState() instanceof Incomplete)) {
                            break;
                        }
                        LockSupport.parkNanos(coroutine, parkNanos);
                    }
                } finally {
                    EventLoop current = coroutine.eventLoop;
                    if (current != null) {
                        current.decrementUseCount(false);
                    }
                }
            } catch (Throwable e) {
                throw e;
            }
            // A failed coroutine leaves a CompletedExceptionally; its cause is thrown instead of
            // being cast to TokenModel.
            Object tokenResponse = JobSupportKt.unboxState(coroutine.getState());
            if (tokenResponse instanceof CompletedExceptionally) {
                failure = (CompletedExceptionally) tokenResponse;
            }
            if (failure != null) {
                throw failure.cause;
            }
            return (TokenModel) tokenResponse;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public TokenRepository(TokenRefreshApi tokenService) {
        Intrinsics.checkNotNullParameter(tokenService, "tokenService");
        this.tokenService = tokenService;
    }

    /**
     * The cast to T is erased, so the Throwable is thrown as is, never wrapped; the return type
     * only lets callers write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
