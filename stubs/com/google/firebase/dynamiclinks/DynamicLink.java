// Stand-in for com.google.firebase:firebase-dynamic-links DynamicLink and its Builder (not on
// Maven Central): the builder collects the link in fdlParameters (nested in builderParameters)
// and the domain URI prefix and API key in builderParameters.
package com.google.firebase.dynamiclinks;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinksImpl;

public final class DynamicLink {

    private DynamicLink() {
    }

    public static final class Builder {

        public final FirebaseDynamicLinksImpl firebaseDynamicLinksImpl;
        public final Bundle builderParameters = new Bundle();
        public final Bundle fdlParameters = new Bundle();

        public Builder(FirebaseDynamicLinksImpl firebaseDynamicLinksImpl) {
            this.firebaseDynamicLinksImpl = firebaseDynamicLinksImpl;
            builderParameters.putString("apiKey", firebaseDynamicLinksImpl.getFirebaseApp().getOptions().getApiKey());
            builderParameters.putBundle("parameters", fdlParameters);
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            if (builderParameters.getString("apiKey") == null) {
                throw new IllegalArgumentException("Missing API key. Set with setApiKey().");
            }
            return firebaseDynamicLinksImpl.createShortDynamicLink(builderParameters);
        }
    }
}
