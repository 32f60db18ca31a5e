package app.util;

import android.net.Uri;
import android.os.Bundle;

import com.velvalin.freemoney.pro.callback.DynamicLinkGenerationCallback;
import com.velvalin.freemoney.pro.model.ReferralDeepLinkModel;

import java.util.concurrent.Executor;
import java.util.regex.Pattern;

public final class ReferralLinkBuilder extends le.j_2 implements ke.l_2 {

    public final ReferralDeepLinkModel referralModel;
    public final DynamicLinkGenerationCallback callback;


    public ReferralLinkBuilder(ReferralDeepLinkModel referralDeepLinkModel, DynamicLinkGenerationCallback referalCode) {
        super(1);
        this.referralModel = referralDeepLinkModel;
        this.callback = referalCode;
    }

    @Override
    public Object r(Object dynamicLinkBuilder) {

        w8.a_2 builder = (w8.a_2) dynamicLinkBuilder;
        c7.e_2.n(builder, "$this$dynamicLink");

        // appendQueryParameter percent-encodes userId, userName and referralCode, so spaces or
        // symbols in them keep the link intact.
        Uri referralUri = Uri.parse("https://app.example/referral").buildUpon()
                .appendQueryParameter("userId", referralModel.getUserId())
                .appendQueryParameter("userName", referralModel.getUserName())
                .appendQueryParameter("referralCode", referralModel.getReferralCode()).build();

        Bundle bundle = builder.c;
        bundle.putParcelable("link", referralUri);

        // This is the domain without its scheme, and it is stored only when one of the patterns
        // below matches.
        String replace = "https://link.app.example/referral".replace("https://", "");

        if (Pattern.matches("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$", "https://link.app.example/referral") ||
                Pattern.matches("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$", "https://link.app.example/referral")) {
            Bundle bundle2 = builder.b;
            bundle2.putString("domain", replace);
        }
        // domainUriPrefix is set on every call, whatever the patterns matched.
        builder.b.putString("domainUriPrefix", "https://link.app.example/referral");
        // apiKey must already be in builder.b. The check runs before the task starts, so a missing
        // key throws here and neither callback is ever called.
        if (builder.b.getString("apiKey") == null) {
            throw new IllegalArgumentException("Missing API key. Set with setApiKey().");
        }

        x8.e_2 component = builder.a;
        Bundle bundle2 = builder.b;
        component.getClass();
        x8.e_2.c(bundle2);
        e6.i_2 task = component.a.b(1, new x8.e_2.c_2(bundle2));
        DynamicLinkGenerationCallback referalCode = this.callback;

        DynamicLinkCallback successListener = new DynamicLinkCallback(referalCode, 0);
        e6.t_2 taskImpl = (e6.t_2) task;
        taskImpl.getClass();
        // The success and failure listeners both run on e6.k_2.a and report to the same callback.
        Executor executor = e6.k_2.a;
        taskImpl.f(executor, successListener);


        DynamicLinkGenerationCallback referalCode1 = this.callback;
        taskImpl.d(executor, new DynamicLinkCallback(referalCode1, 1));
        return ae.m_2.a;
    }
}
