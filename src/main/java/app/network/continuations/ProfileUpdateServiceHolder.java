/*
 * Groups the profile update API and a coroutine dispatcher as one immutable pair; both public
 * final fields are assigned once in the constructor and cannot be null afterwards.
 */
package app.network.continuations;

import app.api.ProfileUpdateApi;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ProfileUpdateServiceHolder {
    public final ProfileUpdateApi service;
    public final CoroutineDispatcher dispatcher;

    /**
     * Pairs the profile update service with a dispatcher; a null for either argument is rejected
     * before any field is set.
     */
    public ProfileUpdateServiceHolder(ProfileUpdateApi apiService, CoroutineDispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        this.service = apiService;
        this.dispatcher = dispatcher;
    }
}
