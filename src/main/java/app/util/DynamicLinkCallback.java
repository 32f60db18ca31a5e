package app.util;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.velvalin.freemoney.pro.callback.DynamicLinkGenerationCallback;


/**
 * One class serves as both the success listener (onSuccess) and the failure listener (onFailure) for the same
 * callback. The int constructor argument is not stored.
 */
public final class DynamicLinkCallback implements OnSuccessListener, OnFailureListener {

    public final DynamicLinkGenerationCallback callback;

    public DynamicLinkCallback(DynamicLinkGenerationCallback callback, int i) {
        this.callback = callback;
    }

    @Override // OnSuccessListener
    public void onSuccess(Object dynamicLink) {

        DynamicLinkGenerationCallback callback = this.callback;
        ShortDynamicLink shortDynamicLink = (ShortDynamicLink) dynamicLink;
        Intrinsics.checkNotNullParameter(callback, "$dynamicLinkResultCallback");
        callback.onSuccess(String.valueOf(shortDynamicLink.getShortLink()));
    }

    @Override // OnFailureListener
    public void onFailure(Exception exception) {

        DynamicLinkGenerationCallback callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$dynamicLinkResultCallback");
        callback.onFailed(exception);
    }
}
