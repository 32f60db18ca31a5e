/*
 * Sends the edited profile as a PUT body to a host-root path. It completes with Unit, so no
 * updated profile comes back.
 */
package app.api;

import com.velvalin.freemoney.pro.model.UpdateProfileRequestBody;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.PUT;

public interface ProfileUpdateApi {

    @PUT("/v1/user/profile/update")
    public Object updateProfile(
            @Body UpdateProfileRequestBody updateProfileRequestBody,
            Continuation<? super Unit> $completion
    );

}
