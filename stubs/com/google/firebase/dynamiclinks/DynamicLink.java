// Stand-in for com.google.firebase:firebase-dynamic-links DynamicLink and its Builder (not on
// Maven Central): the long link <domainUriPrefix>/?link=<deep link>.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DynamicLink {

    private final Uri uri;

    DynamicLink(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public static final class Builder {

        private Uri link;
        private String domainUriPrefix;

        Builder() {
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public DynamicLink buildDynamicLink() {
            if (link == null || domainUriPrefix == null) {
                throw new IllegalArgumentException("Link and domain URI prefix must be set.");
            }
            String prefix = domainUriPrefix.startsWith("https://") ? domainUriPrefix : "https://" + domainUriPrefix;
            return new DynamicLink(Uri.parse(prefix).buildUpon().appendPath("")
                    .appendQueryParameter("link", link.toString()).build());
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            try {
                Uri uri = buildDynamicLink().getUri();
                return Tasks.forResult(() -> uri);
            } catch (IllegalArgumentException e) {
                return Tasks.forException(e);
            }
        }
    }
}
