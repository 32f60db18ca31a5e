/*
 * A coroutine body in the shape Kotlin gives suspend lambdas. It runs the token-refresh call
 * through the call object's blocking execute() and returns body(), which may be null.
 * TokenRepository passes an instance to runBlocking. The coroutine machinery then calls create to
 * get a fresh copy bound to the completion, and afterwards calls invokeSuspend. Neither path
 * suspends, so the thread blocked in runBlocking does all the network I/O.
 */
package app.network.continuations;

import com.velvalin.freemoney.pro.network.request.RefreshTokenBody;

import app.api.TokenRefreshApi;
import continuations.DebugMetadata;
import continuations.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

@DebugMetadata(
        c = "com.velvalin.freemoney.pro.network.repository.TokenRepository$getUpdatedToken$1",
        f = "TokenRepository.kt",
        l = {},
        m = "invokeSuspend"
)

public final class GetUpdatedTokenCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TokenRepository tokenRepository;
    public final RefreshTokenBody refreshBody;

    @Override
    public Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation completion = (Continuation) p2;
        TokenRepository repository;
        RefreshTokenBody body;
        new GetUpdatedTokenCoroutine(repository = tokenRepository, body = refreshBody, completion);
        ResultKt.throwOnFailure(Unit.INSTANCE);
        try {
            return repository.tokenService.refreshToken(body).execute().body();
        } catch (java.io.IOException e) {
            // The IOException is thrown as is, not wrapped, so the caller of runBlocking sees the
            // original exception type.
            throw rethrow(e);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed incoming result is thrown here, before any request is sent.
        ResultKt.throwOnFailure(result);
        TokenRefreshApi service = tokenRepository.tokenService;
        RefreshTokenBody body = refreshBody;
        try {
            // execute() blocks until the response arrives. body() is the parsed payload, or null
            // when the response carries none.
            return service.refreshToken(body).execute().body();
        } catch (java.io.IOException e) {
            throw rethrow(e);
        }
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each call yields a new instance with the same repository and body, so one instance can
        // start several runs.
        return (Continuation<Unit>) (Continuation) new GetUpdatedTokenCoroutine(tokenRepository, refreshBody, (Continuation) completion);
    }

    public GetUpdatedTokenCoroutine(
            TokenRepository tokenRepository,
            RefreshTokenBody refreshBody,
            Continuation<? super GetUpdatedTokenCoroutine> completion) {

        // Arity 2 matches Function2, whose invoke takes the scope and the completion.
        super(2, (Continuation) completion);
        this.tokenRepository = tokenRepository;
        this.refreshBody = refreshBody;
    }

    /** Rethrows the call's IOException unchanged, undeclared, as Kotlin code may. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
