/*
 * Reads the daily check-in status from a v2 endpoint and claims the reward through a v1 one. A
 * claim completes with Unit, so the caller only learns whether it succeeded or threw.
 */
package app.api;

import com.velvalin.freemoney.pro.model.DailyRewardStatusModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.http.GET;

public interface DailyCheckinApi {

    @GET("v2/dailycheckin/status")
    public Object getDailyRewardStatus(
            Continuation<? super DailyRewardStatusModel> $completion
    );

    @GET("v1/dailycheckin/claim")
    public Object claimDailyReward(
            Continuation<? super Unit> $completion
    );
}
