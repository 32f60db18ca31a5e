/*
 * Reads the wheel's state and performs a spin. The spin posts a caller-built raw RequestBody that
 * bypasses the converter, and resumes with the SpinReward in the response.
 */
package app.api;

import com.velvalin.freemoney.pro.model.SpinReward;
import com.velvalin.freemoney.pro.model.SpinWheelInfoModel;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface SpinWheelApi {

    @GET("/v2/spinwheel/info")
    public Object getSpinWheelInfo(
            Continuation<? super SpinWheelInfoModel> $completion
    );

    @POST("/v2/spinwheel/spin")
    public Object spin(
            @Body RequestBody payload,
            Continuation<? super SpinReward> $completion
    );

}
