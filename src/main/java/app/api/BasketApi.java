/*
 * Creates a basket by posting one caller-built multipart part, which carries its own name and
 * headers. Success returns no value.
 */
package app.api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface BasketApi {

    @Multipart
    @POST("/v2/basket/create")
    public Object createBasket(
            @Part
            MultipartBody.Part payload,
            Continuation<? super Unit> $completion
    );

}
