// Stand-in for com.google.firebase:firebase-dynamic-links ShortDynamicLink (not on Maven Central).
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {

    /**
     * Only getShortLink is declared; the library's interface also has getPreviewLink and
     * getWarnings.
     */
    Uri getShortLink();
}
