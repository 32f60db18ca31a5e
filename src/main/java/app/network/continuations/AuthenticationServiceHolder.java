package app.network.continuations;

import app.api.AuthApi;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

public final class AuthenticationServiceHolder {
    public final AuthApi service;
    public final CoroutineDispatcher dispatcher;

    /**
     * Pairs the authentication service with a dispatcher; a null for either argument is rejected
     * before either field is assigned.
     */
    public AuthenticationServiceHolder(AuthApi authenticationService, CoroutineDispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(authenticationService, "authenticationService");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        this.service = authenticationService;
        this.dispatcher = dispatcher;
    }
}
