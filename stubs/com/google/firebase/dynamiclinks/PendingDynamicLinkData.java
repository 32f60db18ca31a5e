// Stand-in for com.google.firebase:firebase-dynamic-links PendingDynamicLinkData (not on Maven
// Central): the deep link a dynamic link opened the app with.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class PendingDynamicLinkData {

    /**
     * Only the deep link is kept; the library's class also gives getClickTimestamp and
     * getMinimumAppVersion.
     */
    private final Uri link;

    PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
