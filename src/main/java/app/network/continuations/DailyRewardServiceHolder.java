package app.network.continuations;

import app.api.DailyCheckinApi;
import common.Intrinsics;
import coroutines.CoroutineDispatcher;

public final class DailyRewardServiceHolder extends Intrinsics {
    public final DailyCheckinApi service;
    public final CoroutineDispatcher dispatcher;

    /**
     * Pairs the daily check-in service with a dispatcher; a null for either argument is rejected
     * before either field is assigned.
     */
    public DailyRewardServiceHolder(DailyCheckinApi dailyRewardService, CoroutineDispatcher dispatcher) {
        super(8);
        Intrinsics.checkNotNullParameter(dailyRewardService, "dailyRewardService");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        this.service = dailyRewardService;
        this.dispatcher = dispatcher;
    }
}
