package app.util;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.velvalin.freemoney.pro.callback.DynamicLinkGenerationCallback;


/**
 * One class serves as both the success listener (b) and the failure listener (g) for the same
 * callback. The int constructor argument is not stored.
 */
public final class DynamicLinkCallback implements OnSuccessListener, OnFailureListener {

    public final DynamicLinkGenerationCallback callback;

    public DynamicLinkCallback(DynamicLinkGenerationCallback callback, int i) {
        this.callback = callback;
    }

    @Override // e6.f_2
    public void onSuccess(Object dynamicLink) {

        DynamicLinkGenerationCallback referalCode = this.callback;
        ShortDynamicLink dynamicLink1 = (ShortDynamicLink) dynamicLink;
        Intrinsics.checkNotNullParameter(referalCode, "$dynamicLinkResultCallback");
        referalCode.onSuccess(String.valueOf(dynamicLink1.getShortLink()));
    }

    @Override // e6.e_2
    public void onFailure(Exception exception) {

        DynamicLinkGenerationCallback referalCode = this.callback;
        Intrinsics.checkNotNullParameter(referalCode, "$dynamicLinkResultCallback");
        referalCode.onFailed(exception);
    }
}
