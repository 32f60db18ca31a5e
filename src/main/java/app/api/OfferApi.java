/*
 * Declares the offer endpoints: paged lists of daily tasks and of offers, lookups for a single
 * offer and a single task, a reward call-to-action lookup and three signal or redeem posts. The
 * offer lists come in general and user-scoped views: high-paying, trending, active, ongoing and
 * completed. List calls take an int page that Retrofit always sends. Each method suspends through
 * its trailing Continuation and resumes with the converted model.
 */
package app.api;

import com.velvalin.freemoney.pro.model.CtaResponseModel;
import com.velvalin.freemoney.pro.model.DailyTaskModel;
import com.velvalin.freemoney.pro.model.DailyTaskModelItem;
import com.velvalin.freemoney.pro.model.DailyTasksCountModel;
import com.velvalin.freemoney.pro.model.OfferDetailsModel;
import com.velvalin.freemoney.pro.model.OffersModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OfferApi {

    @GET("v2/offer/daily_task/list")
    Object getDailyTasks(
            @Query("page") int page,
            Continuation<? super DailyTaskModel> $completion
    );

    @GET("v2/offer/daily_task/get")
    Object getDailyTask(
            @Query("task_id") String taskId,
            Continuation<? super DailyTaskModelItem> $completion
    );

    /**
     * The general list calls and their v2/offer/user/ counterparts share the OffersModel result
     * type and differ only in path.
     */
    @GET("v2/offer/high-paying/list")
    Object getHighPayingOffers(
            @Query("page") int page,
            Continuation<? super OffersModel> $completion
    );

    @GET("v2/offer/trending/list")
    Object getTrendingOffers(
            @Query("page") int page,
            Continuation<? super OffersModel> $completion
    );

    @GET("v2/offer/user/trending/list")
    Object getUserTrendingOffers(
            @Query("page") int page,
            Continuation<? super OffersModel> $completion
    );

    @GET("v2/offer/details")
    Object getOfferDetails(
            @Query("offer_id") int offerId,
            Continuation<? super OfferDetailsModel> $completion
    );

    /**
     * Both values are query parameters. Retrofit drops a null gaId from the URL, while rewardId is
     * an int and is always present.
     */
    @GET("v1/offer/reward/cta")
    Object getRewardCta(
            @Query("reward_id") int rewardId,
            @Query("ga_id") String gaId,
            Continuation<? super CtaResponseModel> $completion
    );

    @GET("v2/offer/user/active/list")
    Object getUserActiveOffers(
            @Query("page") int page,
            Continuation<? super OffersModel> $completion
    );

    @GET("v2/offer/user/ongoing/list")
    Object getUserOngoingOffers(
            @Query("page") int page,
            Continuation<? super OffersModel> $completion
    );

    /**
     * The body is a raw okhttp RequestBody, so the caller sets its media type and content and
     * Retrofit's converter is bypassed. This call completes with Unit, as do the other two posts.
     */
    @POST("v1/user_offer/retention/redeem")
    Object redeemRetentionReward(
            @Body RequestBody body,
            Continuation<? super Unit> $completion
    );

    @GET("v2/offer/user/completed/list")
    Object getUserCompletedOffers(
            @Query("page") int page,
            Continuation<? super OffersModel> $completion
    );

    @POST("v1/user_offer/signal/local_verify")
    Object verifyLocalSignal(
            @Body RequestBody body,
            Continuation<? super Unit> $completion
    );

    @GET("v2/offer/active/list")
    Object getActiveOffers(
            @Query("page") int page,
            Continuation<? super OffersModel> $completion
    );

    @POST("v1/user_offer/signal/ongoing")
    Object sendOngoingSignal(
            @Body RequestBody body,
            Continuation<? super Unit> $completion
    );

    /**
     * Returns the same OfferDetailsModel as getOfferDetails, but from the user-scoped path.
     */
    @GET("v2/offer/user/details")
    Object getUserOfferDetails(
            @Query("offer_id") int offerId,
            Continuation<? super OfferDetailsModel> $completion
    );

    @GET("v2/offer/user/high-paying/list")
    Object getUserHighPayingOffers(
            @Query("page") int page,
            Continuation<? super OffersModel> $completion
    );

    @GET("v2/offer/daily_task/count")
    Object getDailyTaskCount(Continuation<? super DailyTasksCountModel> $completion);

}
