/*
 * Fetches the banner list with one parameterless GET and resumes the caller with a
 * WhatsNewDataModel.
 */
package app.api;

import com.velvalin.freemoney.pro.model.WhatsNewDataModel;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;

public interface BannerApi {

    @GET("/v1/banner/list")
    public Object getBanners(
            Continuation<? super WhatsNewDataModel> $completion
    );

}
