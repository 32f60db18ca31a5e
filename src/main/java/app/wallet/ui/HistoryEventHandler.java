/*
 * Handles wallet screen events for a WalletFragment, and the kind field picks its role. As a tab
 * strategy, it titles the two history tabs. As an observer, kind 1 takes a Pair and updates the
 * conversion text and the progress bar. Kind 2 takes the balance NetworkResponse and switches
 * between the loading, balance and error views. Every other kind takes the minimum-payout
 * NetworkResponse and toggles that layout and its progress spinner. Each branch writes to the
 * fragment's binding, so events need to arrive while that binding is set.
 */
package app.wallet.ui;

import kotlin.text.StringsKt;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import bindings.FragmentWalletBinding;

import com.approx.white.digicoinz.R;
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

public final class HistoryEventHandler implements TabLayoutMediator.TabConfigurationStrategy, Observer {
    /**
     * Chooses the branch in onChanged. Only 1 and 2 are matched; every other value falls to the
     * minimum-payout branch.
     */
    public final int kind;

    public final WalletFragment walletFragment;

    public HistoryEventHandler(WalletFragment walletFragment, int kind) {
        this.kind = kind;
        this.walletFragment = walletFragment;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        int title;
        // Position 0 gets the earning history title and 1 the transaction history title. Any other
        // position returns before setText, so that tab is left without a title.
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
        boolean showConversionRate;
        switch (this.kind) {
            case 1:
                // First becomes the progress maximum and second the current progress, both cut to
                // int with intValue.
                Pair pair = (Pair) obj;
                FragmentWalletBinding binding = walletFragment.binding;
                // The view model's rate is multiplied by 100 before formatting; for example, a
                // rate of 0.05 is formatted as 5.0.
                binding.conversionRate.setText(walletFragment.getString(R.string.conversion_value, AppUtils.formatAmount(Double.valueOf(walletFragment.getViewModel().conversionRate * 100))));
                // Max is set before progress because a progress bar clamps progress to its current
                // maximum. In the other order, a value above the old maximum would be cut down.
                binding.progressIndicator.setMax(((Number) pair.getFirst()).intValue());
                binding.progressIndicator.setProgress(((Number) pair.getSecond()).intValue());
                return;
            case 2:
                NetworkResponse balanceResponse = (NetworkResponse) obj;
                if (balanceResponse instanceof NetworkResponse.Loading) {
                    FragmentWalletBinding currentBinding = walletFragment.binding;
                    // INVISIBLE keeps the layout's space, unlike GONE.
                    currentBinding.layoutWallet.setVisibility(View.INVISIBLE);
                    walletFragment.hideErrorView();
                    FragmentWalletBinding loadingBinding = walletFragment.binding;
                    loadingBinding.layoutWallet.setVisibility(View.INVISIBLE);
                    HorizontalLoadingView loadingView = loadingBinding.loadingView;
                    loadingView.setVisibility(View.VISIBLE);
                    loadingView.setLottie(R.raw.loading);
                    String loadingTitle = walletFragment.getString(R.string.wallet_info_loading_title);
                    loadingView.setLoadingTitle(loadingTitle);
                } else if (balanceResponse instanceof NetworkResponse.Success) {
                    UsersBalance usersBalance = (UsersBalance) ((NetworkResponse.Success) balanceResponse).getValue();
                    // Loading, error, minimum-payout and progress views are all hidden before the
                    // wallet layout is shown.
                    walletFragment.hideLoadingView();
                    walletFragment.hideErrorView();
                    walletFragment.hideMinPayout();
                    walletFragment.hideProgress();
                    FragmentWalletBinding currentBinding = walletFragment.binding;
                    currentBinding.layoutWallet.setVisibility(View.VISIBLE);
                    TextView balanceView = currentBinding.balanceAmount;
                    String amount = AppUtils.formatAmount(usersBalance.getBalance().getAmount());
                    // Example: "12.50" gives dotIndex 2, and ".50" is drawn at 80% size.
                    int dotIndex = StringsKt.indexOf(amount, ".", 0, false);
                    // Both branches give a SpannableString. The span is added only when a dot
                    // exists, so "100" is shown at full size throughout.
                    SpannableString amountText = dotIndex == -1 ? SpannableString.valueOf(amount) : new SpannableString(amount);
                    if (!(dotIndex == -1)) {
                        // The span runs from the dot to the end of the string. With
                        // EXCLUSIVE_EXCLUSIVE, text inserted at either edge would not take the
                        // smaller size.
                        amountText.setSpan(new RelativeSizeSpan(0.8f), dotIndex, amount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    balanceView.setText(amountText);
                    View conversionRateView = currentBinding.conversionRate;
                    // Remote-config flag: the activated value wins, else the default value, else false
                    ConfigGetParameterHandler configStore = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE).getHandler;
                    // Starts true. An activated value matching TRUE_REGEX leaves it true, and so
                    // does a default matching TRUE_REGEX when no activated value decided.
                    showConversionRate = true;
                    // The labelled block lets each deciding case jump straight to the visibility
                    // update with break lookup.
                    lookup: {
                        String activatedValue = ConfigGetParameterHandler.getStringFromCache(configStore.activatedConfigsCache, "shouldShowConversionRate");
                        if (activatedValue != null) {
                            if (ConfigGetParameterHandler.TRUE_REGEX.matcher(activatedValue).matches()) {
                                // Listeners are called only when the activated value decides the
                                // result. The default-value paths call none.
                                configStore.callListeners("shouldShowConversionRate", ConfigGetParameterHandler.getConfigsFromCache(configStore.activatedConfigsCache));
                                break lookup;
                            }
                            if (ConfigGetParameterHandler.FALSE_REGEX.matcher(activatedValue).matches()) {
                                configStore.callListeners("shouldShowConversionRate", ConfigGetParameterHandler.getConfigsFromCache(configStore.activatedConfigsCache));
                                showConversionRate = false;
                                break lookup;
                            }
                        }
                        // An activated value matching neither regex, such as "maybe", does not
                        // decide anything and falls through to this default lookup.
                        String defaultValue = ConfigGetParameterHandler.getStringFromCache(configStore.defaultConfigsCache, "shouldShowConversionRate");
                        if (defaultValue != null) {
                            // A default matching FALSE_REGEX gives false without logging. A
                            // default matching neither regex logs and also gives false.
                            if (!ConfigGetParameterHandler.TRUE_REGEX.matcher(defaultValue).matches()) {
                                if (!ConfigGetParameterHandler.FALSE_REGEX.matcher(defaultValue).matches()) {
                                    ConfigGetParameterHandler.logParameterValueDoesNotExist("shouldShowConversionRate", "Boolean");
                                }
                                showConversionRate = false;
                            }
                        } else {
                            ConfigGetParameterHandler.logParameterValueDoesNotExist("shouldShowConversionRate", "Boolean");
                            showConversionRate = false;
                        }
                    }
                    conversionRateView.setVisibility(showConversionRate ? View.VISIBLE : View.GONE);
                } else if (balanceResponse instanceof NetworkResponse.EmptyResponseError) {
                    String title = walletFragment.getString(R.string.empty_response_title);
                    String description = walletFragment.getString(R.string.empty_response_desc);
                    // Mask 3 replaces lottie and image with their defaults and keeps the given
                    // title and description.
                    WalletFragment.showError$default(walletFragment, 0, 0, title, description, 3);
                } else if (balanceResponse instanceof NetworkResponse.NetworkError) {
                    String title = walletFragment.getString(R.string.network_error_title);
                    ErrorResponse error = ((NetworkResponse.NetworkError) balanceResponse).getError();
                    // A missing error or message gives the generic "something went wrong".
                    String message = error == null || error.getError() == null ? walletFragment.getString(R.string.something_went_wrong) : error.getError();
                    // Uses the same mask as the empty-response case, so only the title and message
                    // differ between the two errors.
                    WalletFragment.showError$default(walletFragment, 0, 0, title, message, 3);
                }
                return;
            default:
                NetworkResponse payoutResponse = (NetworkResponse) obj;
                // Loading hides the minimum-payout layout and shows the circular progress in its
                // place.
                if (payoutResponse instanceof NetworkResponse.Loading) {
                    walletFragment.hideMinPayout();
                    FragmentWalletBinding currentBinding = walletFragment.binding;
                    View progressBar = currentBinding.circularProgressMinimumPayout;
                    progressBar.setVisibility(View.VISIBLE);
                } else if (payoutResponse instanceof NetworkResponse.Success) {
                    MinPayoutModel minPayoutModel = (MinPayoutModel) ((NetworkResponse.Success) payoutResponse).getValue();
                    // Hides the circular progress before showing the payout layout. The amount
                    // gets the same 80% span on its decimal part as the balance.
                    walletFragment.hideProgress();
                    FragmentWalletBinding currentBinding = walletFragment.binding;
                    View minPayoutLayout = currentBinding.layoutMinPayout;
                    minPayoutLayout.setVisibility(View.VISIBLE);
                    TextView minPayoutView = currentBinding.minPayoutAmount;
                    String amount = AppUtils.formatAmount(minPayoutModel.getMinimumPayout().getAmount());
                    int dotIndex = StringsKt.indexOf(amount, ".", 0, false);
                    SpannableString amountText = dotIndex == -1 ? SpannableString.valueOf(amount) : new SpannableString(amount);
                    if (!(dotIndex == -1)) {
                        amountText.setSpan(new RelativeSizeSpan(0.8f), dotIndex, amount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    minPayoutView.setText(amountText);
                } else {
                    // Any other response only hides the progress. If a Loading event hid the
                    // payout layout earlier, that layout stays hidden.
                    walletFragment.hideProgress();
                }
                return;
        }
    }
}
