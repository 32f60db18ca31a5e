/*
 * LiveData observer for DailyCheckinRewardsFragment whose kind picks what it renders. Kind 0 loads
 * the streak list into the adapter, and kind 1 shows the streak request's NetworkResponse as
 * loading, content or error states. Any other kind updates the next reward time labels. Every
 * branch reads a fragment property that must already be set, adapter or binding, and throws
 * UninitializedPropertyAccessException otherwise.
 */
package app.dailyreward;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import app.ui.dailycheckin.DailyCheckinAdapter;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.model.ErrorResponse;
import com.velvalin.freemoney.pro.model.NetworkResponse;
import com.velvalin.freemoney.pro.view.loaders.ShimmerLoadingView;

import databinding.FragmentDailyCheckinRewardsBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DailyRewardStatusObserver implements Observer {
    /**
     * Also fixes the cast in onChanged: a List for 0, a NetworkResponse for 1 and a String
     * otherwise.
     */
    public final int kind;
    public final DailyCheckinRewardsFragment fragment;

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
                case 0: {

					DailyCheckinRewardsFragment fragment = this.fragment;
					List streaks = (List) value;
					Intrinsics.checkNotNullParameter(fragment, "this$0");
					DailyCheckinAdapter adapter = fragment.adapter;
					if (adapter != null) {
						// Throws if the list is null before the adapter's items are touched, so a
						// null value leaves the current items in place.
						Intrinsics.checkNotNullExpressionValue(streaks, "streaks");
						// replaces the adapter's items and notifies its observers
						adapter.items.clear();
						adapter.items.addAll(streaks);
						// notifyDataSetChanged redraws every row, since the new list may differ in
						// both size and content.
						adapter.notifyDataSetChanged();
					} else {
						Intrinsics.throwUninitializedPropertyAccessException("adapter");
						throw null;
					}
                    break;
                }

                case 1: {DailyCheckinRewardsFragment fragment = this.fragment;
						NetworkResponse response = (NetworkResponse) value;
						Intrinsics.checkNotNullParameter(fragment, "this$0");
						FragmentDailyCheckinRewardsBinding binding = fragment.binding;
						if (binding != null) {
							// Loading hides the error and streak layouts and shows the shimmer.
							// Success hides the loading and error views and shows the streak
							// layout.
							if (response instanceof NetworkResponse.Loading) {
								fragment.hideError();
								fragment.hideStreakLayout();
								View shimmerLoadingView = (ShimmerLoadingView) binding.loadingView;
								Intrinsics.checkNotNullExpressionValue(shimmerLoadingView, "loadingView");
								shimmerLoadingView.setVisibility(View.VISIBLE);
							} else if (response instanceof NetworkResponse.Success) {
								fragment.hideLoading();
								fragment.hideError();
								View layoutStreak = binding.layoutStreak;
								Intrinsics.checkNotNullExpressionValue(layoutStreak, "layoutStreak");
								layoutStreak.setVisibility(View.VISIBLE);
							} else {
								String title;
								String message;
								int imageRes;
								// Both error kinds share one error screen and differ only in
								// title, message and image. For a network error the server's text
								// is preferred, falling back to the generic message.
								if (response instanceof NetworkResponse.EmptyResponseError) {
									title = fragment.getString(R.string.internal_error);
									Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.internal_error)");
									message = fragment.getString(R.string.something_went_wrong);
									Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.something_went_wrong)");
									imageRes = R.drawable.ic_no_offers;
								} else if (response instanceof NetworkResponse.NetworkError) {
									title = fragment.getString(R.string.network_error_title);
									Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.network_error_title)");
									ErrorResponse error = ((NetworkResponse.NetworkError) response).getError();
									message = error == null || error.getError() == null ? fragment.getString(R.string.something_went_wrong) : error.getError();
									imageRes = R.drawable.ic_no_internet;
								} else {
									// Any other response type returns without changing the views,
									// so whichever shimmer or error view was visible stays as it
									// was.
									return;
								}
								String retryText = fragment.getString(R.string.retry);
								Intrinsics.checkNotNullExpressionValue(retryText, "getString(R.string.retry)");
								// Mask 1 leaves lottie at its default 0, so only the chosen image,
								// title, message and retry text are used.
								DailyCheckinRewardsFragment.showError$default(fragment, 0, imageRes, title, message, retryText, 1);
							}
						} else {
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}
					break;
                }

                default: {DailyCheckinRewardsFragment fragment = this.fragment;
						String nextRewardTime = (String) value;

						Intrinsics.checkNotNullParameter(fragment, "this$0");
						FragmentDailyCheckinRewardsBinding binding = fragment.binding;
						if (binding != null) {
							int visibility = View.VISIBLE;
							// When nextRewardTime is null or blank, both labels are set
							// to GONE and any earlier time text stays in place. Otherwise both
							// are shown with the new time.
							if (nextRewardTime == null || StringsKt.isBlank(nextRewardTime)) {
								visibility = View.GONE;
							} else {
								binding.tvNextRewardTimeValue.setText(nextRewardTime);
							}
							View textView = binding.tvNextRewardText;
							Intrinsics.checkNotNullExpressionValue(textView, "tvNextRewardText");
							textView.setVisibility(visibility);
							View timeValue = (AppCompatTextView) binding.tvNextRewardTimeValue;
							Intrinsics.checkNotNullExpressionValue(timeValue, "tvNextRewardTimeValue");
							timeValue.setVisibility(visibility);
						} else {
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}

						break;
                }
        }

    }

    /**
     * kind is not checked, so every value other than 0 and 1 selects the next reward time branch.
     */
    public DailyRewardStatusObserver(DailyCheckinRewardsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }
}
