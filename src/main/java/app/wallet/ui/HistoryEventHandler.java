package app.wallet.ui;

import kotlin.text.StringsKt;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import bindings.FragmentWalletBinding;

import com.approx.white.digicoinz.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.velvalin.freemoney.pro.model.ErrorResponse;
import com.velvalin.freemoney.pro.model.MinPayoutModel;
import com.velvalin.freemoney.pro.model.NetworkResponse;
import com.velvalin.freemoney.pro.model.UsersBalance;
import com.velvalin.freemoney.pro.view.loaders.HorizontalLoadingView;

import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;

import kotlin.Pair;

import com.google.firebase.ktx.Firebase;



import app.util.AppUtils;

/**
 * Serves both as the tab strategy and as an observer. kind picks the observer branch: 1 for the
 * conversion pair, 2 for the balance response, any other value for the minimum payout response.
 */
public final class HistoryEventHandler implements TabLayoutMediator.TabConfigurationStrategy, Observer {
    public final int kind;

    public final WalletFragment walletFragment;

    public HistoryEventHandler(WalletFragment walletFragment, int i10) {
        this.kind = i10;
        this.walletFragment = walletFragment;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        WalletFragment walletFragment = this.walletFragment;
        int title;
        // Tab 0 is earning history and tab 1 transaction history. Any other position is left
        // without text.
        if (position != 0) {
            if (position != 1) {
                return;
            }
            title = R.string.transaction_history;
        } else {
            title = R.string.earning_history;
        }
        tab.setText(walletFragment.getString(title));
    }

    @Override
    public void onChanged(Object obj) {
        boolean booleanValue;
        switch (this.kind) {
            case 1:
                WalletFragment walletFragment2 = this.walletFragment;
                Pair pair = (Pair) obj;
                FragmentWalletBinding languageCardsBinding = walletFragment2.binding;
                // The rate is scaled by 100 before formatting, so 0.05 is formatted from 5.0.
                languageCardsBinding.conversionRate.setText(walletFragment2.getString(R.string.conversion_value, AppUtils.formatAmount(Double.valueOf(walletFragment2.getViewModel().conversionRate * 100))));
                ((LinearProgressIndicator) languageCardsBinding.progressIndicator).setMax(((Number) pair.getFirst()).intValue());
                ((LinearProgressIndicator) languageCardsBinding.progressIndicator).setProgress(((Number) pair.getSecond()).intValue());
                return;
            case 2:
                WalletFragment walletFragment3 = this.walletFragment;
                NetworkResponse networkResponse = (NetworkResponse) obj;
                if (networkResponse instanceof NetworkResponse.Loading) {
                    FragmentWalletBinding languageCardsBinding2 = walletFragment3.binding;
                    // 4 is View.INVISIBLE, which keeps the layout's space, unlike GONE.
                    languageCardsBinding2.layoutWallet.setVisibility(4);
                    walletFragment3.hideErrorView();
                    FragmentWalletBinding languageCardsBinding3 = walletFragment3.binding;
                    languageCardsBinding3.layoutWallet.setVisibility(4);
                    View horizontalLoadingView = (HorizontalLoadingView) languageCardsBinding3.loadingView;
                    horizontalLoadingView.setVisibility(0);
                    ((HorizontalLoadingView) languageCardsBinding3.loadingView).setLottie(R.raw.loading);
                    HorizontalLoadingView horizontalLoadingView2 = (HorizontalLoadingView) languageCardsBinding3.loadingView;
                    String x10 = walletFragment3.getString(R.string.wallet_info_loading_title);
                    horizontalLoadingView2.setLoadingTitle(x10);
                } else if (networkResponse instanceof NetworkResponse.Success) {
                    UsersBalance usersBalance = (UsersBalance) ((NetworkResponse.Success) networkResponse).getValue();
                    walletFragment3.hideLoadingView();
                    walletFragment3.hideErrorView();
                    walletFragment3.hideMinPayout();
                    walletFragment3.hideProgress();
                    FragmentWalletBinding languageCardsBinding4 = walletFragment3.binding;
                    languageCardsBinding4.layoutWallet.setVisibility(0);
                    TextView textView = languageCardsBinding4.balanceAmount;
                    String d10 = AppUtils.formatAmount(usersBalance.getBalance().getAmount());
                    // Example: "12.50" gives dotIndex 2, and ".50" is drawn at 80% size. Flag 33
                    // is SPAN_EXCLUSIVE_EXCLUSIVE.
                    int dotIndex = StringsKt.indexOf(d10, ".", 0, false);
                    // Without a dot the amount is shown with no span.
                    SpannableString valueOf = dotIndex == -1 ? SpannableString.valueOf(d10) : new SpannableString(d10);
                    if (!(dotIndex == -1)) {
                        valueOf.setSpan(new RelativeSizeSpan(0.8f), dotIndex, d10.length(), 33);
                    }
                    textView.setText(valueOf);
                    View view = languageCardsBinding4.conversionRate;
                    // Remote-config flag: the activated value wins, else the default value, else false
                    ConfigGetParameterHandler configStore = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE).getHandler;
                    // Starts true. An activated value matching TRUE_REGEX leaves it true, and so
                    // does a default matching TRUE_REGEX when no activated value decided.
                    booleanValue = true;
                    lookup: {
                        String activatedValue = ConfigGetParameterHandler.getStringFromCache(configStore.activatedConfigsCache, "shouldShowConversionRate");
                        if (activatedValue != null) {
                            if (ConfigGetParameterHandler.TRUE_REGEX.matcher(activatedValue).matches()) {
                                // Listeners are notified only when the activated value decides,
                                // never for the default.
                                configStore.callListeners("shouldShowConversionRate", ConfigGetParameterHandler.getConfigsFromCache(configStore.activatedConfigsCache));
                                break lookup;
                            }
                            if (ConfigGetParameterHandler.FALSE_REGEX.matcher(activatedValue).matches()) {
                                configStore.callListeners("shouldShowConversionRate", ConfigGetParameterHandler.getConfigsFromCache(configStore.activatedConfigsCache));
                                booleanValue = false;
                                break lookup;
                            }
                        }
                        String defaultValue = ConfigGetParameterHandler.getStringFromCache(configStore.defaultConfigsCache, "shouldShowConversionRate");
                        if (defaultValue != null) {
                            // A default matching neither pattern is logged as missing and treated
                            // as false.
                            if (!ConfigGetParameterHandler.TRUE_REGEX.matcher(defaultValue).matches()) {
                                if (!ConfigGetParameterHandler.FALSE_REGEX.matcher(defaultValue).matches()) {
                                    ConfigGetParameterHandler.logParameterValueDoesNotExist("shouldShowConversionRate", "Boolean");
                                }
                                booleanValue = false;
                            }
                        } else {
                            // With neither value present, the flag is logged as missing and is
                            // false.
                            ConfigGetParameterHandler.logParameterValueDoesNotExist("shouldShowConversionRate", "Boolean");
                            booleanValue = false;
                        }
                    }
                    // The conversion rate is GONE unless the flag resolved to true.
                    view.setVisibility(booleanValue ? 0 : 8);
                } else if (networkResponse instanceof NetworkResponse.EmptyResponseError) {
                    String x11 = walletFragment3.getString(R.string.empty_response_title);
                    String x12 = walletFragment3.getString(R.string.empty_response_desc);
                    // Mask 3 replaces the two int arguments with their defaults. Title and
                    // description pass through.
                    WalletFragment.showError$default(walletFragment3, 0, 0, x11, x12, 3);
                } else if (networkResponse instanceof NetworkResponse.NetworkError) {
                    String x13 = walletFragment3.getString(R.string.network_error_title);
                    ErrorResponse error = ((NetworkResponse.NetworkError) networkResponse).getError();
                    // A missing error or message gives the generic "something went wrong".
                    String str4 = error == null || error.getError() == null ? walletFragment3.getString(R.string.something_went_wrong) : error.getError();
                    WalletFragment.showError$default(walletFragment3, 0, 0, x13, str4, 3);
                }
                return;
            // Minimum payout response, used for any kind other than 1 or 2.
            default:
                WalletFragment walletFragment4 = this.walletFragment;
                NetworkResponse networkResponse2 = (NetworkResponse) obj;
                if (networkResponse2 instanceof NetworkResponse.Loading) {
                    walletFragment4.hideMinPayout();
                    FragmentWalletBinding languageCardsBinding5 = walletFragment4.binding;
                    // The spinner is shown while the payout layout is hidden.
                    View progressBar = (ProgressBar) languageCardsBinding5.circularProgressMinimumPayout;
                    progressBar.setVisibility(0);
                } else if (networkResponse2 instanceof NetworkResponse.Success) {
                    MinPayoutModel minPayoutModel = (MinPayoutModel) ((NetworkResponse.Success) networkResponse2).getValue();
                    walletFragment4.hideProgress();
                    FragmentWalletBinding languageCardsBinding6 = walletFragment4.binding;
                    View linearLayout = languageCardsBinding6.layoutMinPayout;
                    linearLayout.setVisibility(0);
                    TextView textView2 = languageCardsBinding6.minPayoutAmount;
                    String d11 = AppUtils.formatAmount(minPayoutModel.getMinimumPayout().getAmount());
                    int dotIndex2 = StringsKt.indexOf(d11, ".", 0, false);
                    SpannableString valueOf2 = dotIndex2 == -1 ? SpannableString.valueOf(d11) : new SpannableString(d11);
                    if (!(dotIndex2 == -1)) {
                        valueOf2.setSpan(new RelativeSizeSpan(0.8f), dotIndex2, d11.length(), 33);
                    }
                    textView2.setText(valueOf2);
                } else {
                    walletFragment4.hideProgress();
                }
                return;
        }
    }
}
