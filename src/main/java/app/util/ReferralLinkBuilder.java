/*
 * Fills a Firebase Dynamic Links builder with a referral deep link and starts building the short
 * link. The result goes to a DynamicLinkGenerationCallback. Called as a one-argument Kotlin
 * function on the builder, it puts the user id, name and referral code into the link's query and
 * sets the domain prefix. It then checks for the API key, sends the short-link request, and
 * attaches DynamicLinkCallback listeners for success and failure. It returns Unit at once, so the
 * short link only ever arrives through the callback.
 */
package app.util;

import android.net.Uri;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinksImpl;

import com.velvalin.freemoney.pro.callback.DynamicLinkGenerationCallback;
import com.velvalin.freemoney.pro.model.ReferralDeepLinkModel;

import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReferralLinkBuilder extends Lambda implements Function1 {

    public final ReferralDeepLinkModel referralModel;
    public final DynamicLinkGenerationCallback callback;


    public ReferralLinkBuilder(ReferralDeepLinkModel referralDeepLinkModel, DynamicLinkGenerationCallback callback) {
        super(1);
        this.referralModel = referralDeepLinkModel;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object dynamicLinkBuilder) {

        DynamicLink.Builder builder = (DynamicLink.Builder) dynamicLinkBuilder;
        Intrinsics.checkNotNullParameter(builder, "$this$dynamicLink");

        // appendQueryParameter encodes each value, so a name containing spaces or & stays inside
        // its own parameter.
        Uri referralUri = Uri.parse("https://app.example/referral").buildUpon()
                .appendQueryParameter("userId", referralModel.getUserId())
                .appendQueryParameter("userName", referralModel.getUserName())
                .appendQueryParameter("referralCode", referralModel.getReferralCode()).build();

        builder.fdlParameters.putParcelable("link", referralUri);

        // domain is the prefix without its scheme, which here is link.app.example/referral.
        String domain = "https://link.app.example/referral".replace("https://", "");

        // Both patterns test the full prefix URL, not domain. The /referral path keeps either
        // pattern from matching, so with this prefix only domainUriPrefix is written.
        if (Pattern.matches("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$", "https://link.app.example/referral") ||
                Pattern.matches("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$", "https://link.app.example/referral")) {
            builder.builderParameters.putString("domain", domain);
        }
        builder.builderParameters.putString("domainUriPrefix", "https://link.app.example/referral");
        // apiKey must already be in builder.builderParameters. The check runs before the task starts, so a missing
        // key throws here and neither callback is ever called.
        if (builder.builderParameters.getString("apiKey") == null) {
            throw new IllegalArgumentException("Missing API key. Set with setApiKey().");
        }

        FirebaseDynamicLinksImpl dynamicLinks = builder.firebaseDynamicLinksImpl;
        Bundle builderParameters = builder.builderParameters;
        dynamicLinks.getClass();
        FirebaseDynamicLinksImpl.verifyDomainUriPrefix(builderParameters);
        // The request runs asynchronously. Listeners attached after this line still receive the
        // result.
        Task task = dynamicLinks.googleApi.doWrite(new FirebaseDynamicLinksImpl.CreateShortDynamicLinkImpl(builderParameters));

        DynamicLinkCallback successListener = new DynamicLinkCallback(this.callback, 0);
        task.getClass();
        // The success and failure listeners both run on TaskExecutors.MAIN_THREAD and report to the same callback.
        Executor executor = TaskExecutors.MAIN_THREAD;
        task.addOnSuccessListener(executor, successListener);


        task.addOnFailureListener(executor, new DynamicLinkCallback(this.callback, 1));
        // Unit is returned whether or not the task later succeeds.
        return Unit.INSTANCE;
    }
}
