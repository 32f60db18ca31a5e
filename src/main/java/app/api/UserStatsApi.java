/*
 * Reads the user's dashboard figures: total INR earned, offers tried, referrals, profile, the
 * wallet total and the user card. Only the two wallet-related calls take a wallet id. The others
 * take just the Continuation.
 */
package app.api;

import com.velvalin.freemoney.pro.model.ProfileInfoModel;
import com.velvalin.freemoney.pro.model.TotalInrEarned;
import com.velvalin.freemoney.pro.model.TotalOffersTried;
import com.velvalin.freemoney.pro.model.TotalReferrals;
import com.velvalin.freemoney.pro.model.TotalVelvalinEarned;
import com.velvalin.freemoney.pro.model.UserStats;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserStatsApi {

    @GET("/v1/transaction/total_inr/me")
    Object getTotalInrEarned(Continuation<? super TotalInrEarned> $completion);

    /**
     * Here wid is a path segment, so Retrofit URL-encodes it and throws IllegalArgumentException
     * if it is null.
     */
    @GET("/v2/wallet/{wid}/total")
    Object getTotalVelvalinEarned(
            @Path("wid") String wid,
            Continuation<? super TotalVelvalinEarned> $completion
    );

    /**
     * The same wallet id travels as a query parameter here, so a null wid is dropped rather than
     * causing a failure.
     */
    @GET("/v2/user/card/me")
    Object getUserStats(
            @Query("wid") String wid,
            Continuation<? super UserStats> $completion
    );

    @GET("/v1/user_offer/total_offers/me")
    Object getTotalOffersTried(
            Continuation<? super TotalOffersTried> $completion
    );

    @GET("/v1/user/profile/me")
    Object getProfileInfo(
            Continuation<? super ProfileInfoModel> $completion
    );

    @GET("/v1/referral/progress/count")
    Object getTotalReferrals(
            Continuation<? super TotalReferrals> $completion
    );
}
