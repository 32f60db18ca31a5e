/*
 * A one-argument Kotlin lambda that prepares an Intent before an activity is launched. It stores
 * the referral deep-link model as a Parcelable extra under the key REFERRAL_MODEL, then returns
 * Unit.
 */
package app.referral2;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import com.velvalin.freemoney.pro.model.ReferralDeepLinkModel;

public final class ReferralIntentInitializer extends Lambda implements Function1 {
    public final ReferralDeepLinkModel model;

    public ReferralIntentInitializer(ReferralDeepLinkModel model) {
        super(1);
        this.model = model;
    }

    @Override
    public Object invoke(Object receiver) {
        Intent intent = (Intent) receiver;
        Intrinsics.checkNotNullParameter(intent, "$this$launchActivity");
        // The cast requires the model to be Parcelable, and the receiving screen must read the
        // same key.
        intent.putExtra("REFERRAL_MODEL", (android.os.Parcelable) this.model);
        return Unit.INSTANCE;
    }
}
