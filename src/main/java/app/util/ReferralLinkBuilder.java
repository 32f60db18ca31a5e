package app.util;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.dynamiclinks.DynamicLink;

import com.velvalin.freemoney.pro.callback.DynamicLinkGenerationCallback;
import com.velvalin.freemoney.pro.model.ReferralDeepLinkModel;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReferralLinkBuilder extends Lambda implements Function1 {

    public final ReferralDeepLinkModel referralModel;
    public final DynamicLinkGenerationCallback callback;


    public ReferralLinkBuilder(ReferralDeepLinkModel referralDeepLinkModel, DynamicLinkGenerationCallback referalCode) {
        super(1);
        this.referralModel = referralDeepLinkModel;
        this.callback = referalCode;
    }

    @Override
    public Object invoke(Object dynamicLinkBuilder) {

        DynamicLink.Builder builder = (DynamicLink.Builder) dynamicLinkBuilder;
        Intrinsics.checkNotNullParameter(builder, "$this$dynamicLink");

        // appendQueryParameter percent-encodes userId, userName and referralCode, so spaces or
        // symbols in them keep the link intact.
        Uri referralUri = Uri.parse("https://app.example/referral").buildUpon()
                .appendQueryParameter("userId", referralModel.getUserId())
                .appendQueryParameter("userName", referralModel.getUserName())
                .appendQueryParameter("referralCode", referralModel.getReferralCode()).build();

        builder.setLink(referralUri);
        // domainUriPrefix is set on every call, whatever the patterns matched.
        builder.setDomainUriPrefix("https://link.app.example/referral");
        Task task = builder.buildShortDynamicLink();
        DynamicLinkGenerationCallback referalCode = this.callback;

        DynamicLinkCallback successListener = new DynamicLinkCallback(referalCode, 0);
        // The success and failure listeners both run on e6.k_2.a and report to the same callback.
        Executor executor = TaskExecutors.MAIN_THREAD;
        task.addOnSuccessListener(executor, successListener);


        DynamicLinkGenerationCallback referalCode1 = this.callback;
        task.addOnFailureListener(executor, new DynamicLinkCallback(referalCode1, 1));
        return Unit.INSTANCE;
    }
}
