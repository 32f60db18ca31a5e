/*
 * Holds the daily check-in API and a coroutine dispatcher, both checked for null at construction.
 * The reward-status request is exposed as a Flow built by a static helper that is handed this
 * holder.
 */
package app.network.continuations;

import com.velvalin.freemoney.pro.model.DailyRewardStatusModel;
import com.velvalin.freemoney.pro.model.NetworkResponse;
import kotlinx.coroutines.flow.Flow;
import app.api.DailyCheckinApi;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DailyRewardServiceHolder {
    public final DailyCheckinApi service;
    public final CoroutineDispatcher dispatcher;

    public DailyRewardServiceHolder(DailyCheckinApi dailyRewardService, CoroutineDispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(dailyRewardService, "dailyRewardService");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        this.service = dailyRewardService;
        this.dispatcher = dispatcher;
    }

    /** The daily-reward status as a flow (DailyRewardsStatusContinuation.kt). */
    public Flow<NetworkResponse<DailyRewardStatusModel>> getRewardStatus() {
        // No arguments are needed, because the helper reads service and dispatcher from this
        // holder.
        return DailyRewardsStatusContinuationKt.getRewardStatus(this);
    }
}
