package com.google.firebase.dynamiclinks.internal;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

/**
 * Stand-in for firebase-dynamic-links' FirebaseDynamicLinksImpl (not on Maven Central): short links
 * are requested through its googleApi; with no shortening service the short link is the long link
 * https://<prefix>/?link=<deep link> built from the builder's bundles.
 */
public class FirebaseDynamicLinksImpl extends FirebaseDynamicLinks {

    public final DynamicLinksApi googleApi = new DynamicLinksApi();
    private final FirebaseApp firebaseApp;

    public FirebaseDynamicLinksImpl(FirebaseApp firebaseApp) {
        this.firebaseApp = firebaseApp;
    }

    public FirebaseApp getFirebaseApp() {
        return firebaseApp;
    }

    @Override
    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder(this);
    }

    public Task<ShortDynamicLink> createShortDynamicLink(Bundle builderParameters) {
        verifyDomainUriPrefix(builderParameters);
        return googleApi.doWrite(new CreateShortDynamicLinkImpl(builderParameters));
    }

    public static void verifyDomainUriPrefix(Bundle builderParameters) {
        if (TextUtils.isEmpty(builderParameters.getString("domainUriPrefix"))) {
            throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain().");
        }
    }

    public static final class CreateShortDynamicLinkImpl {

        private final Bundle builderParameters;

        public CreateShortDynamicLinkImpl(Bundle builderParameters) {
            this.builderParameters = builderParameters;
        }

        void doExecute(TaskCompletionSource<ShortDynamicLink> taskCompletionSource) {
            // Only the link entry of the parameters bundle reaches the result here, while the
            // library sends all the builder's parameters, Android and iOS ones included, to the
            // shortening service and answers with the short link it returns.
            Bundle fdlParameters = builderParameters.getBundle("parameters");
            Uri link = fdlParameters == null ? null : fdlParameters.getParcelable("link");
            if (link == null) {
                taskCompletionSource.setException(new IllegalArgumentException("Link must be set."));
                return;
            }
            String prefix = builderParameters.getString("domainUriPrefix");
            prefix = prefix.startsWith("https://") ? prefix : "https://" + prefix;
            Uri shortLink = Uri.parse(prefix).buildUpon().appendPath("")
                    .appendQueryParameter("link", link.toString()).build();
            taskCompletionSource.setResult(() -> shortLink);
        }
    }
}
