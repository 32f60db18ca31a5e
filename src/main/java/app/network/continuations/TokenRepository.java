/*
 * Refreshes an auth token synchronously. getUpdatedToken wraps the request in a
 * GetUpdatedTokenCoroutine and runs it under runBlocking with an empty context. The calling thread
 * waits for the network call and gets back a TokenModel, or null when the response has no body.
 */
package app.network.continuations;

import com.velvalin.freemoney.pro.model.TokenModel;
import com.velvalin.freemoney.pro.network.request.RefreshTokenBody;

import app.api.TokenRefreshApi;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

public final class TokenRepository {
    public final TokenRefreshApi tokenService;

    public final TokenModel getUpdatedToken(RefreshTokenBody refreshBody) {
        try {
            GetUpdatedTokenCoroutine block = new GetUpdatedTokenCoroutine(this, refreshBody, null);
            // Block the current thread until the coroutine completes
            Object tokenResponse = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
            // The cast fails with ClassCastException if the body is not a TokenModel.
            return (TokenModel) tokenResponse;
        } catch (Throwable thrown) {
            // Any failure, including the call's IOException, propagates unwrapped even though this
            // method declares no checked exceptions.
            throw rethrow(thrown);
        }
    }

    public TokenRepository(TokenRefreshApi tokenService) {
        Intrinsics.checkNotNullParameter(tokenService, "tokenService");
        this.tokenService = tokenService;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
