/*
 * One method with no arguments; the caller learns nothing beyond the fact that onDone was invoked.
 */
package app.referral2;

/**
 * Callback with no arguments and no result, used to signal completion.
 */
public interface LoginFlowCallback {
    void onDone();
}
