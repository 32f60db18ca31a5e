/*
 * Groups the referral API and a dispatcher, and gives Java callers the three referral requests as
 * plain methods. Each method hands this holder to a top-level Kotlin function, compiled into a
 * class ending in Kt, and returns the Flow that function builds; nothing is cached here, so every
 * call returns a fresh result of that function.
 */
package app.network.continuations;

import com.velvalin.freemoney.pro.model.NetworkResponse;
import com.velvalin.freemoney.pro.model.ReferralCodeModel;
import com.velvalin.freemoney.pro.model.ReferralsModel;
import kotlinx.coroutines.flow.Flow;
import app.api.ReferralApi;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ReferralServiceHolder {
    public final ReferralApi service;
    public final CoroutineDispatcher dispatcher;

    /**
     * Pairs the referral service with a dispatcher; a null for either argument is rejected before
     * any field is set.
     */
    public ReferralServiceHolder(ReferralApi apiService, CoroutineDispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        this.service = apiService;
        this.dispatcher = dispatcher;
    }

    // The referral calls as flows (Get/GenerateReferralCode, GetReferrals continuations).
    public Flow<NetworkResponse<ReferralCodeModel>> getReferralCode() {
        return GetReferralCodeContinuationKt.getReferralCode(this);
    }

    /**
     * Reaches a different function than getReferralCode, though both flows carry a
     * ReferralCodeModel.
     */
    public Flow<NetworkResponse<ReferralCodeModel>> generateReferralCode() {
        return GenerateReferralCodeContinuationKt.generateReferralCode(this);
    }

    /**
     * Same delegation; this flow carries the ReferralsModel list result rather than a code.
     */
    public Flow<NetworkResponse<ReferralsModel>> getReferrals() {
        return GetReferralsContinuationKt.getReferrals(this);
    }
}
