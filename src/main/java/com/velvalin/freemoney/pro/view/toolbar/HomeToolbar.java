/*
 * Frame view that inflates the home header, keeps references to its texts, buttons and progress
 * bar, and forwards Login, Wallet and Retry taps to a ToolbarCallback. The screen drives it
 * through three independent setters: setLoading, setError, and setAuthAndData, which fills the
 * user or guest variant from an AuthType. Nothing links the loading and error states, so the
 * caller decides which of them show together.
 */
package com.velvalin.freemoney.pro.view.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.model.AuthType;
import com.velvalin.freemoney.pro.model.UserStats;

import app.language.OnClickHandler;
import app.util.AppUtils;
import callback.ToolbarCallback;

/**
 * The home user card: the user's name, balance, total earned and referral code with Copy, or the
 * guest card with Login; Wallet for both; a loader and an error line with Retry.
 */
public final class HomeToolbar extends FrameLayout {
    /**
     * Public, and also set by setCallback; the click handlers read it at tap time, so it may be
     * set after construction, and taps while it is null are ignored.
     */
    public ToolbarCallback callback;
    public final TextView nameText;
    public final TextView balanceText;
    public final TextView earnedText;
    public final TextView referralCodeText;
    public final TextView loginButton;
    public final TextView walletButton;
    public final TextView errorText;
    public final TextView retryButton;
    public final ProgressBar loadingView;

    public HomeToolbar(Context context) {
        this(context, null);
    }

    public HomeToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_home_toolbar, this, true);
        nameText = findViewById(R.id.userNameText);
        balanceText = findViewById(R.id.balanceText);
        earnedText = findViewById(R.id.totalEarnedText);
        referralCodeText = findViewById(R.id.referralCodeText);
        loginButton = findViewById(R.id.loginButton);
        walletButton = findViewById(R.id.walletButton);
        errorText = findViewById(R.id.errorText);
        retryButton = findViewById(R.id.retryButton);
        loadingView = findViewById(R.id.loadingView);
        // Each listener looks up the callback on every tap instead of capturing it, so a replaced
        // callback takes effect at once.
        loginButton.setOnClickListener(v -> {
            if (callback != null) callback.onLoginClicked();
        });
        walletButton.setOnClickListener(v -> {
            if (callback != null) callback.onWalletClicked();
        });
        retryButton.setOnClickListener(v -> {
            if (callback != null) callback.onRetryClicked();
        });
    }

    public void setCallback(ToolbarCallback callback) {
        this.callback = callback;
    }

    public void setLoading(boolean loading) {
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public void setError(boolean error) {
        errorText.setVisibility(error ? View.VISIBLE : View.GONE);
        retryButton.setVisibility(error ? View.VISIBLE : View.GONE);
    }

    public void setAuthAndData(AuthType authType) {
        // An AuthType that is neither User nor Guest leaves every view as it was, and neither
        // branch touches the Wallet button.
        if (authType instanceof AuthType.User) {
            UserStats stats = ((AuthType.User) authType).getUserStats();
            nameText.setText(stats.getFullName());
            // The stats, balance and total-earned objects must be non-null, or filling the user
            // card throws.
            balanceText.setText(AppUtils.formatAmount(stats.getBalance().getAmount()));
            // The formatted amount becomes the argument of the total_earned format string.
            earnedText.setText(getContext().getString(R.string.total_earned,
                    AppUtils.formatAmount(stats.getTotalEarned().getAmount())));
            String code = stats.getReferralCode();
            referralCodeText.setText(code);
            referralCodeText.setVisibility(code == null || code.isEmpty() ? View.GONE : View.VISIBLE);
            // The click handler is attached with the code even when the view is hidden for a null
            // or empty code.
            referralCodeText.setOnClickListener(new OnClickHandler(this, code));
            earnedText.setVisibility(View.VISIBLE);
            loginButton.setVisibility(View.GONE);
        } else if (authType instanceof AuthType.Guest) {
            nameText.setText(R.string.guest);
            balanceText.setText(AppUtils.formatAmount(((AuthType.Guest) authType).getBalance()));
            // The guest card hides the earned and referral lines that an earlier user card may
            // have shown.
            earnedText.setVisibility(View.GONE);
            referralCodeText.setVisibility(View.GONE);
            loginButton.setVisibility(View.VISIBLE);
        }
    }
}
