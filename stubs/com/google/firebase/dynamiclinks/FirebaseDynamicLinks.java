// Stand-in for com.google.firebase:firebase-dynamic-links FirebaseDynamicLinks (not on Maven Central):
// the default app's FirebaseDynamicLinksImpl builds links locally (there is no shortening service,
// so a "short" link is the long form https://<prefix>/?link=<deep link>); this reads the deep link
// back from such a link.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinksImpl;

public abstract class FirebaseDynamicLinks {

    private static FirebaseDynamicLinksImpl instance;

    /** The default app's instance; a new default app (a new test's) gets a new one. */
    public static synchronized FirebaseDynamicLinks getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.getFirebaseApp() != app) {
            instance = new FirebaseDynamicLinksImpl(app);
        }
        return instance;
    }

    public abstract DynamicLink.Builder createDynamicLink();

    /** The deep link the intent's dynamic link carries; a null result when it carries none. */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        // Reads the link query parameter locally into an already finished task; Firebase resolves
        // the intent through Google Play services.
        String link = data == null || data.isOpaque() ? null : data.getQueryParameter("link");
        return Tasks.forResult(link == null ? null : new PendingDynamicLinkData(Uri.parse(link)));
    }
}
