package app.util;

import com.velvalin.freemoney.pro.callback.DynamicLinkGenerationCallback;

/**
 * One class serves as both the success listener (b) and the failure listener (g) for the same
 * callback. The int constructor argument is not stored.
 */
public final class DynamicLinkCallback implements e6.f_2, e6.e_2 {

    public final DynamicLinkGenerationCallback callback;

    public DynamicLinkCallback(DynamicLinkGenerationCallback callback, int i) {
        this.callback = callback;
    }

    @Override // e6.f_2
    public void b(Object dynamicLink) {

        DynamicLinkGenerationCallback referalCode = this.callback;
        w8.c_2 dynamicLink1 = (w8.c_2) dynamicLink;
        c7.e_2.n(referalCode, "$dynamicLinkResultCallback");
        referalCode.onSuccess(String.valueOf(dynamicLink1.g()));
    }

    @Override // e6.e_2
    public void g(Exception exception) {

        DynamicLinkGenerationCallback referalCode = this.callback;
        c7.e_2.n(referalCode, "$dynamicLinkResultCallback");
        referalCode.onFailed(exception);
    }
}
