/*
 * Drives the Spin & Win screen from observed values, with one class serving four streams picked by
 * kind, each writing into the fragment's binding on every change. Wheel info switches between the
 * loading, body and error panes. Spin results animate the wheel and pass its stop event to a
 * CallbackDispatcher. Balance updates only refresh the wallet text, and the countdown shows or
 * hides the timer and gates the spin button.
 */
package app.roulette;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.dispatch.CallbackDispatcher;
import app.util.AppUtils;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.model.ErrorResponse;
import com.velvalin.freemoney.pro.model.NetworkResponse;
import com.velvalin.freemoney.pro.model.SpinReward;
import com.velvalin.freemoney.pro.model.SpinWheelInfoModel;
import com.velvalin.freemoney.pro.model.UsersBalance;

import databinding.FragmentRouletteBinding;

import java.util.Locale;

/**
 * Observers of the Spin & Win screen: 0 the wheel's info (loading, body with the spin cost, or the
 * error with Retry), 1 a spin (the wheel turns to the prize, the result sheet follows when it
 * stops), 2 the wallet balance, 3 the seconds left until the next spin.
 */
public final class RouletteObserver implements Observer<Object> {
    public final RouletteFragment fragment;
    public final int kind;

    public RouletteObserver(RouletteFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // The binding is read from the fragment on each change rather than held, so the observer
        // always writes to the fragment's current view binding.
        FragmentRouletteBinding binding = fragment.binding;
        switch (kind) {
            case 0: {
                NetworkResponse response = (NetworkResponse) value;
                // States other than these four leave the panes as they were.
                if (response instanceof NetworkResponse.Loading) {
                    binding.errorView.setVisibility(View.GONE);
                    binding.body.setVisibility(View.GONE);
                    binding.loadingView.setVisibility(View.VISIBLE);
                } else if (response instanceof NetworkResponse.Success) {
                    SpinWheelInfoModel info = (SpinWheelInfoModel) ((NetworkResponse.Success) response).getValue();
                    binding.errorView.setVisibility(View.GONE);
                    binding.loadingView.setVisibility(View.GONE);
                    binding.body.setVisibility(View.VISIBLE);
                    binding.tvSpinCost.setText(AppUtils.formatAmount(info.getSpinCost().getAmount()));
                } else if (response instanceof NetworkResponse.NetworkError) {
                    // A network failure shows the server's message when it has one; an empty
                    // response always shows the fixed something-went-wrong text.
                    RouletteFragment.showError$default(fragment, 0, R.drawable.ic_no_internet,
                            fragment.getString(R.string.network_error_title), errorText(response),
                            fragment.getString(R.string.retry), 1);
                } else if (response instanceof NetworkResponse.EmptyResponseError) {
                    RouletteFragment.showError$default(fragment, 0, R.drawable.ic_no_offers,
                            fragment.getString(R.string.internal_error), fragment.getString(R.string.something_went_wrong),
                            fragment.getString(R.string.retry), 1);
                }
                return;
            }
            case 1: {
                NetworkResponse response = (NetworkResponse) value;
                // The button shows loading only while the request is in flight; any later state,
                // errors included, clears it.
                binding.btnSpinTheWheel.setLoading(response instanceof NetworkResponse.Loading);
                if (response instanceof NetworkResponse.Success) {
                    SpinReward reward = (SpinReward) ((NetworkResponse.Success) response).getValue();
                    // The stop listener is set before the rotation starts so the wheel's arrival
                    // is reported; the target is the reward index plus one, e.g. index 2 turns the
                    // wheel to 3.
                    binding.spinningWheel.setLuckyWheelReachTheTarget(new CallbackDispatcher(fragment, binding));
                    binding.spinningWheel.rotateWheelTo(reward.getIndex() + 1);
                } else if (response instanceof NetworkResponse.NetworkError
                        || response instanceof NetworkResponse.EmptyResponseError) {
                    // Without a context, as after detaching, the error is dropped and no toast is
                    // shown.
                    if (fragment.getContext() != null) {
                        Toast.makeText(fragment.getContext(), errorText(response), Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            case 2: {
                NetworkResponse response = (NetworkResponse) value;
                // Loading and error states keep the balance already shown.
                if (response instanceof NetworkResponse.Success) {
                    UsersBalance balance = (UsersBalance) ((NetworkResponse.Success) response).getValue();
                    binding.walletLayout.tvWalletBalance.setText(AppUtils.formatAmount(balance.getBalance().getAmount()));
                }
                return;
            }
            default: {
                // Null counts as zero: the timer is hidden, the text reads 00:00:00 and the button
                // is enabled.
                long secondsLeft = value == null ? 0L : (Long) value;
                binding.nextSpinTimeLayout.setVisibility(secondsLeft > 0 ? View.VISIBLE : View.GONE);
                // Hours are not wrapped at 24; e.g. 3725 s gives 3725 / 3600 = 1, 62 % 60 = 2 and
                // 5, shown as 01:02:05.
                binding.tvNextSpinInSec.setText(String.format(Locale.US, "%02d:%02d:%02d",
                        secondsLeft / 3600, secondsLeft / 60 % 60, secondsLeft % 60));
                binding.btnSpinTheWheel.setEnabled(secondsLeft <= 0);
            }
        }
    }

    /** The server's error text, else the generic message. */
    private String errorText(NetworkResponse response) {
        // Only a NetworkError carries an ErrorResponse, so an EmptyResponseError always falls back
        // to the generic string, as does a missing error body or message.
        ErrorResponse error = response instanceof NetworkResponse.NetworkError
                ? ((NetworkResponse.NetworkError) response).getError() : null;
        return error == null || error.getError() == null
                ? fragment.getString(R.string.something_went_wrong) : error.getError();
    }
}
