/*
 * Declares the Retrofit calls for signing in: requesting an OTP, signing up, logging in and
 * updating the push token. Each call sends its request object as the body, serialized by the
 * configured converter. The trailing Continuation makes every method a Kotlin suspend function,
 * and the call resumes with the parsed model.
 */
package app.api;

import com.velvalin.freemoney.pro.model.OtpModel;
import com.velvalin.freemoney.pro.model.TokenModel;
import com.velvalin.freemoney.pro.model.UserResponseModel;
import com.velvalin.freemoney.pro.network.request.LoginRequestBody;
import com.velvalin.freemoney.pro.network.request.OtpRequestBody;
import com.velvalin.freemoney.pro.network.request.SignUpRequestBody;
import com.velvalin.freemoney.pro.network.request.UpdateFcmTokenBody;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface AuthApi {
    @POST("v1/user/otp")
    public Object sendOtp(
            @Body OtpRequestBody otpRequestBody,
            Continuation<? super OtpModel> $completion
    );

    /**
     * Unlike the other three paths, this one starts with a slash, so Retrofit resolves it from the
     * host root instead of under any path in the base URL. The two forms agree only when the base
     * URL has no path.
     */
    @PUT("/v1/user/profile/fcm_token/update")
    public Object updateFcmToken(
            @Body UpdateFcmTokenBody updateFcmTokenBody,
            Continuation<? super TokenModel> $completion
    );

    @POST("v1/user/signup")
    public Object signUp(
            @Body SignUpRequestBody signUpRequestBody,
            Continuation<? super UserResponseModel> $completion
    );

    @POST("v1/user/login")
    public Object logIn(
            @Body LoginRequestBody loginRequestBody,
            Continuation<? super UserResponseModel> $completion
    );

}
