/*
 * Generates, fetches and validates the user's referral code and reads referral progress, each
 * through a GET.
 */
package app.api;

import com.velvalin.freemoney.pro.model.ReferralCodeModel;
import com.velvalin.freemoney.pro.model.ReferralsModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ReferralApi {

    @GET("/v1/referral/token/generate")
    public Object generateReferralCode(
            Continuation<? super ReferralCodeModel> $completion
    );

    /**
     * Returns no body, so success shows only as the call returning rather than throwing, which
     * Retrofit does for non-2xx statuses. A null code leaves out the query.
     */
    @GET("/v1/referral/token/validate")
    public Object validateReferralCode(
            @Query("code") String code,
            Continuation<? super Unit> $completion
    );

    @GET("/v1/referral/token/get")
    public Object getReferralCode(
            Continuation<? super ReferralCodeModel> $completion
    );

    @GET("/v1/referral/progress")
    public Object getReferralProgress(
            Continuation<? super ReferralsModel> $completion
    );

}
