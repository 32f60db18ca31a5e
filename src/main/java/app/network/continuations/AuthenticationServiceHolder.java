/*
 * Holds the auth API and a coroutine dispatcher, both checked for null at construction. Both are
 * kept in public fields so that a static helper, which receives this holder, can reach them
 * directly. The FCM token upload is exposed as a Flow of NetworkResponse wrapping a TokenModel.
 */
package app.network.continuations;

import com.velvalin.freemoney.pro.model.NetworkResponse;
import com.velvalin.freemoney.pro.model.TokenModel;
import com.velvalin.freemoney.pro.network.request.UpdateFcmTokenBody;
import kotlinx.coroutines.flow.Flow;
import app.api.AuthApi;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

public final class AuthenticationServiceHolder {
    public final AuthApi service;
    public final CoroutineDispatcher dispatcher;

    public AuthenticationServiceHolder(AuthApi authenticationService, CoroutineDispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(authenticationService, "authenticationService");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        this.service = authenticationService;
        this.dispatcher = dispatcher;
    }

    /** The FCM token upload as a flow (FcmTokenUpdateContinuation.kt). */
    public Flow<NetworkResponse<TokenModel>> updateFcmToken(UpdateFcmTokenBody body) {
        // The body is passed through untouched, and the helper reads service and dispatcher from
        // this holder.
        return FcmTokenUpdateContinuationKt.updateFcmToken(this, body);
    }
}
