/*
 * LiveData observer for the congratulations dialog: kind 0 renders the claim request's
 * NetworkResponse, and any other kind renders the reward amount for the current streak day. Both
 * paths read the fragment's binding and view model, so they must run only after onCreateView has
 * built the binding. A successful claim logs an analytics event, plays the after-claim animation
 * once, disables the claim button and attaches a ClaimAnimationListener to the animation. Failures
 * clear the button's loading state and show a toast.
 */
package app.dailyreward;

import kotlin.text.StringsKt;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import analytics.AnalyticsTracker;

import app.util.AppUtils;
import app.util.UserSession;

import com.airbnb.lottie.LottieAnimationView;
import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.model.DailyRewardStatusModel;
import com.velvalin.freemoney.pro.model.ErrorResponse;
import com.velvalin.freemoney.pro.model.NetworkResponse;
import com.velvalin.freemoney.pro.model.ValueModel;

import databinding.FragmentDailyRewardCongratsBinding;

import kotlin.jvm.internal.Intrinsics;

import ui.dailyrewards.viewmodel.DailyRewardsViewModel;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class DailyRewardObserver implements Observer {
    /**
     * Selects the branch in onChanged, and with it the type the value is cast to: NetworkResponse
     * for 0, DailyRewardStatusModel otherwise.
     */
    public final int kind;
    public final DailyRewardCongratsFragment fragment;

    @Override
    public final void onChanged(Object value) {
            switch (kind) {
                    case 0: {DailyRewardCongratsFragment fragment = this.fragment;
                            NetworkResponse response = (NetworkResponse) value;
                            Intrinsics.checkNotNullParameter(fragment, "this$0");
                            FragmentDailyRewardCongratsBinding binding = fragment.binding;
                            if (binding != null) {
                                // Loading turns on the button's loading state, and each of the
                                // three other handled branches clears it. An unrecognised response
                                // type changes nothing.
                                if (response instanceof NetworkResponse.Loading) {
                                    binding.btnClaimReward.setLoading(true);
                                } else if (response instanceof NetworkResponse.Success) {
                                    Objects.requireNonNull(fragment.getViewModel());
                                    // The claim event carries the current session's user id under
                                    // the key user_id.
                                    String userId = UserSession.INSTANCE.getUserId();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("user_id", userId);
                                    AnalyticsTracker.analytics.logEvent("daily_checkin_claimed", bundle);
                                    // Switches the reward animation to the after-claim clip and
                                    // plays it once; a repeat count of 0 means no repeats.
                                    binding.lottieReward.setAnimation(R.raw.daily_reward_after_claim_lottie);
                                    binding.lottieReward.setRepeatCount(0);
                                    binding.lottieReward.playAnimation();
                                    binding.btnClaimReward.setLoading(false);
                                    // Turning off both clickable and enabled means this button
                                    // cannot launch another claim after a successful one.
                                    binding.btnClaimReward.setClickable(false);
                                    binding.btnClaimReward.setEnabled(false);
                                    // the listener is added straight to the animator's listener set
                                    LottieAnimationView rewardAnimation = (LottieAnimationView) binding.lottieReward;
                                    ClaimAnimationListener listener = new ClaimAnimationListener(fragment);
                                    rewardAnimation.addAnimatorListener(listener);
                                } else if (response instanceof NetworkResponse.EmptyResponseError) {
                                    binding.btnClaimReward.setLoading(false);
                                    AppUtils.showToast(fragment, R.string.something_went_wrong, Toast.LENGTH_SHORT, 2);
                                } else if (response instanceof NetworkResponse.NetworkError) {
                                    binding.btnClaimReward.setLoading(false);
                                    ErrorResponse error = ((NetworkResponse.NetworkError) response).getError();
                                    String message = null;
                                    if (error != null) {
                                        // Prefers the server's error text. Falls back to the
                                        // generic string when there is no ErrorResponse or it
                                        // holds no message.
                                        message = error.getError();
                                    }
                                    if (message == null) {
                                        message = fragment.getString(R.string.something_went_wrong);
                                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.something_went_wrong)");
                                    }
                                    AppUtils.showToast(fragment, message, Toast.LENGTH_SHORT, 2);
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            return;
                    }

                default: {DailyRewardCongratsFragment fragment = this.fragment;
                        DailyRewardStatusModel dailyStatus = (DailyRewardStatusModel) value;
                        Intrinsics.checkNotNullParameter(fragment, "this$0");
                        FragmentDailyRewardCongratsBinding binding = fragment.binding;
                        if (binding != null) {
                            DailyRewardsViewModel viewModel = fragment.getViewModel();
                            // The streak list and the current streak count are both read from the
                            // view model's dailyStatus, and either may be missing.
                            DailyRewardStatusModel status = viewModel.dailyStatus;
                            List streaks = status == null ? null : status.getStreaks();
                            DailyRewardStatusModel currentStatus = viewModel.dailyStatus;
                            // Maps the streak count to a 1-based day that wraps around the list.
                            // With 7 streaks and a current streak of 9, 9 % 7 = 2, so day is 3; a
                            // current streak of 7 gives day 1. A null or empty list gives day 0,
                            // and a null status counts as streak 0, giving day 1.
                            int day = (streaks == null || streaks.isEmpty()) ? 0 : ((currentStatus == null ? 0 : currentStatus.getCurrentStreak()) % streaks.size()) + 1;
                            DailyRewardStatusModel.Streak currentStreak = null;
                            // Linear search for the first streak whose day matches. If none
                            // matches, currentStreak stays null.
                            if (streaks != null) {
                                Iterator it = streaks.iterator();
                                while (true) {
                                    if (!it.hasNext()) {
                                        break;
                                    }
                                    Object next = it.next();
                                    if (((DailyRewardStatusModel.Streak) next).getDay() == day) {
                                        currentStreak = (DailyRewardStatusModel.Streak) next;
                                        break;
                                    }
                                }
                            }
                            ValueModel payout = currentStreak != null ? currentStreak.getPayout() : null;
                            // A missing streak or payout passes null to formatAmount, so the title
                            // shows whatever that method returns for null.
                            String amount = AppUtils.formatAmount(payout != null ? payout.getAmount() : null);
                            CharSequence amountText = amount;
                            // Finds the first '.' so the fractional part can be drawn smaller.
                            int decimalIndex = StringsKt.indexOf(amount, ".", 0, false);
                            if (decimalIndex == -1) {
                                // With no decimal point the text is wrapped unchanged, with no
                                // span.
                                amountText = SpannableString.valueOf(amount);
                                Intrinsics.checkNotNullExpressionValue(amountText, "valueOf(this)");
                            } else {
                                // For example, with "12.50" decimalIndex is 2, so the span covers
                                // ".50" (indices 2 to 5) and the whole-number part stays full
                                // size.
                                SpannableString spannableString = new SpannableString(amount);
                                // From decimalIndex to the end the text is drawn at 0.8 of the size. 33
                                // is SPAN_EXCLUSIVE_EXCLUSIVE.
                                spannableString.setSpan(new RelativeSizeSpan(0.8f), decimalIndex, amount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                amountText = spannableString;
                            }
                            binding.title.setText(amountText);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } }
            }

    public DailyRewardObserver(DailyRewardCongratsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }
}
