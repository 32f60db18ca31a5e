/*
 * Refreshes the token through a plain Call, run by execute or enqueue, rather than through a
 * suspend function.
 */
package app.api;

import com.velvalin.freemoney.pro.model.TokenModel;
import com.velvalin.freemoney.pro.network.request.RefreshTokenBody;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TokenRefreshApi {

    @POST("v1/user/token/refresh")
    public Call<TokenModel> refreshToken(
            @Body RefreshTokenBody refreshTokenBody
    );

}
