/*
 * Implementers get referral-code clicks from HomeToolbarListener without extra code, because the
 * default passes each code unchanged to onCopyClicked.
 */
package callback;

import toolbar.HomeToolbarListener;

/**
 * Actions of the home user card. The referral-code tap is the copy action.
 */
public interface ToolbarCallback extends HomeToolbarListener {
    void onLoginClicked();

    void onWalletClicked();

    void onRetryClicked();

    void onCopyClicked(String text);

    @Override
    default void onReferralCodeClick(String code) {
        onCopyClicked(code);
    }
}
