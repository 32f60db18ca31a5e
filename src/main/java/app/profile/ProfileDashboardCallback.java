/*
 * Routes profile-screen events to ProfileFragment and its ProfileStatsViewModel. The events are
 * activity results carrying a profile, swipe-to-refresh, and LiveData updates for login state,
 * profile info and four statistics. A true login state and a refresh both launch the same pair of
 * coroutines in the view model's scope, one fetching profile info and one fetching statistics.
 * Each NetworkResponse delivered to onChanged is handled by type: Success fills a section, and
 * Loading and error types show a loader or an error panel. Only the kind 3 branch hides the
 * statistics layout and shows the statistics loader or error. The other statistics kinds fall back
 * to showStatistics.
 */
package app.profile;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.AppUtils;

import bindings.FragmentProfileBinding;

import kotlin.jvm.internal.Intrinsics;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.model.ErrorResponse;
import com.velvalin.freemoney.pro.model.NetworkResponse;
import com.velvalin.freemoney.pro.model.ProfileInfoModel;
import com.velvalin.freemoney.pro.model.TotalInrEarned;
import com.velvalin.freemoney.pro.model.TotalOffersTried;
import com.velvalin.freemoney.pro.model.TotalReferrals;
import com.velvalin.freemoney.pro.model.TotalVelvalinEarned;
import com.velvalin.freemoney.pro.view.loaders.HorizontalLoadingView;
import com.velvalin.freemoney.pro.view.loaders.VerticalLoadingView;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import java.util.Objects;

import kotlin.text.StringsKt;

import viewmodel.FetchProfileInfoCoroutine;
import viewmodel.FetchStatisticsCoroutine;
import viewmodels.ProfileStatsViewModel;

/**
 * One class implements three callback interfaces for ProfileFragment. onActivityResult and
 * onRefresh ignore kind. onChanged dispatches on kind: 1 is login state, 2 profile info, 3 total
 * Velvalin earned, 4 total INR earned and 5 offers tried. Any other value, including 0, is handled as
 * a referrals response.
 */
public final class ProfileDashboardCallback implements ActivityResultCallback, Observer, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Chosen by ProfileFragment when it creates each instance. Only onChanged reads it.
     */
    public final int kind;
    /**
     * Every callback acts on this fragment's binding and view model.
     */
    public final ProfileFragment fragment;

    public ProfileDashboardCallback(ProfileFragment profileFragment, int kind) {
        this.kind = kind;
        this.fragment = profileFragment;
    }

    @Override
    public void onActivityResult(Object result) {
        ProfileFragment profileFragment = this.fragment;
        ActivityResult activityResult = (ActivityResult) result;
        Intrinsics.checkNotNullParameter(profileFragment, "this$0");
        // The returned profile is applied only when resultCode is RESULT_OK and the intent carries a
        // "PROFILE_INFO" parcelable. A null intent or a missing extra leaves the current profile
        // untouched.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent intent = activityResult.getData();
            ProfileInfoModel profileInfoModel = intent == null ? null : (ProfileInfoModel) intent.getParcelableExtra("PROFILE_INFO");
            if (profileInfoModel != null) {
                ProfileStatsViewModel viewModel = profileFragment.getViewModel();
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(profileInfoModel, "<set-?>");
                // The returned profile replaces the view model's copy before the views are
                // rebound, so later reads of profileInfo match what is shown. No network fetch is
                // started here.
                viewModel.profileInfo = profileInfoModel;
                profileFragment.bindProfile(profileInfoModel);
            }
        }
    }

    @Override
    public void onChanged(Object value) {
        String errorMessage;
        switch (this.kind) {
            case 1:
                ProfileFragment profileFragment2 = this.fragment;
                // A null value fails the not-null check below. A false value does nothing, leaving
                // whatever is on screen unchanged.
                Boolean loggedIn = (Boolean) value;
                Intrinsics.checkNotNullParameter(profileFragment2, "this$0");
                Intrinsics.checkNotNullExpressionValue(loggedIn, "isLoggedIn");
                if (loggedIn.booleanValue()) {
                    ProfileStatsViewModel viewModel = profileFragment2.getViewModel();
                    Objects.requireNonNull(viewModel);
                    // Both fetches are launched independently and not awaited. This method reads
                    // neither result.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchProfileInfoCoroutine(viewModel, null));
                    ProfileStatsViewModel viewModel2 = profileFragment2.getViewModel();
                    Objects.requireNonNull(viewModel2);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchStatisticsCoroutine(viewModel2, null));
                    return;
                }
                return;
            case 2:
                ProfileFragment profileFragment3 = this.fragment;
                NetworkResponse profileInfoResponse = (NetworkResponse) value;
                Intrinsics.checkNotNullParameter(profileFragment3, "this$0");
                // Success binds the profile directly. A null value, or any NetworkResponse type
                // not tested below, falls through every branch and changes nothing.
                if (profileInfoResponse instanceof NetworkResponse.Success) {
                    profileFragment3.bindProfile((ProfileInfoModel) ((NetworkResponse.Success) profileInfoResponse).getValue());
                } else if (profileInfoResponse instanceof NetworkResponse.Loading) {
                    FragmentProfileBinding binding = profileFragment3.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The previous profile error is hidden before the loader appears, so a retry
                    // does not leave the old error showing beside the loader.
                    profileFragment3.hideProfileInfoError();
                    HorizontalLoadingView loadingViewProfileInfo = binding.loadingViewProfileInfo;
                    Intrinsics.checkNotNullExpressionValue(loadingViewProfileInfo, "loadingViewProfileInfo");
                    loadingViewProfileInfo.setVisibility(View.VISIBLE);
                    String loadingTitle = profileFragment3.getString(R.string.user_profile_loading_text);
                    Intrinsics.checkNotNullExpressionValue(loadingTitle, "getString(R.string.user_profile_loading_text)");
                    loadingViewProfileInfo.setLoadingTitle(loadingTitle);
                } else if (profileInfoResponse instanceof NetworkResponse.EmptyResponseError) {
                    String errorTitle = profileFragment3.getString(R.string.empty_response_title);
                    Intrinsics.checkNotNullExpressionValue(errorTitle, "getString(R.string.empty_response_title)");
                    String errorDesc = profileFragment3.getString(R.string.empty_response_desc);
                    Intrinsics.checkNotNullExpressionValue(errorDesc, "getString(R.string.empty_response_desc)");
                    // Empty, network and blocked errors all use the no-internet icon and differ
                    // only in their title and description strings.
                    ProfileFragment.showProfileInfoError$default(profileFragment3, 0, R.drawable.ic_no_internet, errorTitle, errorDesc, 1);
                } else if (profileInfoResponse instanceof NetworkResponse.NetworkError) {
                    String errorTitle = profileFragment3.getString(R.string.network_error_title);
                    Intrinsics.checkNotNullExpressionValue(errorTitle, "getString(R.string.network_error_title)");
                    ErrorResponse error = ((NetworkResponse.NetworkError) profileInfoResponse).getError();
                    // The message is the server's error text when both the ErrorResponse and its
                    // message are non-null, and otherwise the generic string. For example, a
                    // NetworkError whose error is null shows something_went_wrong.
                    if (error == null || (errorMessage = error.getError()) == null) {
                        errorMessage = profileFragment3.getString(R.string.something_went_wrong);
                        Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(R.string.something_went_wrong)");
                    }
                    ProfileFragment.showProfileInfoError$default(profileFragment3, 0, R.drawable.ic_no_internet, errorTitle, errorMessage, 1);
                } else if (profileInfoResponse instanceof NetworkResponse.AccessBlockedError) {
                    String errorTitle = profileFragment3.getString(R.string.access_blocked_title);
                    Intrinsics.checkNotNullExpressionValue(errorTitle, "getString(R.string.access_blocked_title)");
                    String errorDesc = profileFragment3.getString(R.string.access_blocked_desc);
                    Intrinsics.checkNotNullExpressionValue(errorDesc, "getString(R.string.access_blocked_desc)");
                    ProfileFragment.showProfileInfoError$default(profileFragment3, 0, R.drawable.ic_no_internet, errorTitle, errorDesc, 1);
                }
                return;
            case 3:
                ProfileFragment profileFragment4 = this.fragment;
                NetworkResponse totalVelvalinEarnedResponse = (NetworkResponse) value;
                Intrinsics.checkNotNullParameter(profileFragment4, "this$0");
                if (totalVelvalinEarnedResponse instanceof NetworkResponse.Success) {
                    TotalVelvalinEarned totalVelvalinEarned = (TotalVelvalinEarned) ((NetworkResponse.Success) totalVelvalinEarnedResponse).getValue();
                    FragmentProfileBinding binding = profileFragment4.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View layoutTotalVelvalinEarned = binding.layoutTotalVelvalinEarned;
                    Intrinsics.checkNotNullExpressionValue(layoutTotalVelvalinEarned, "layoutTotalVelvalinEarned");
                    layoutTotalVelvalinEarned.setVisibility(View.VISIBLE);
                    TextView totalVelvalinEarnedText = binding.totalVelvalinEarnedText;
                    String amount = AppUtils.formatAmount(totalVelvalinEarned.getTotalEarned().getAmount());
                    // The fractional part is drawn at 80% size. If formatAmount returns "12.50",
                    // the dot is at index 2 and the span covers ".50" through the end. A result
                    // with no dot, such as "12", is shown without any span.
                    int dotIndex = StringsKt.indexOf(amount, ".", 0, false);
                    SpannableString spannableString;
                    if (dotIndex != -1) {
                        spannableString = new SpannableString(amount);
                        spannableString.setSpan(new RelativeSizeSpan(0.8f), dotIndex, amount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spannableString = SpannableString.valueOf(amount);
                        Intrinsics.checkNotNullExpressionValue(spannableString, "valueOf(this)");
                    }
                    totalVelvalinEarnedText.setText(spannableString);
                    return;
                }
                // Loading for this total hides the whole statistics layout and any earlier
                // statistics error, then shows the statistics loader with its title.
                if (totalVelvalinEarnedResponse instanceof NetworkResponse.Loading) {
                    FragmentProfileBinding binding = profileFragment4.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View layoutStatistics = binding.layoutStatistics;
                    Intrinsics.checkNotNullExpressionValue(layoutStatistics, "layoutStatistics");
                    layoutStatistics.setVisibility(View.GONE);
                    profileFragment4.hideStatisticsError();
                    VerticalLoadingView loadingViewStatistics = binding.loadingViewStatistics;
                    Intrinsics.checkNotNullExpressionValue(loadingViewStatistics, "loadingViewStatistics");
                    loadingViewStatistics.setVisibility(View.VISIBLE);
                    String loadingTitle = profileFragment4.getString(R.string.loading_text_fetching_statistics);
                    Intrinsics.checkNotNullExpressionValue(loadingTitle, "getString(R.string.loadi\u2026text_fetching_statistics)");
                    loadingViewStatistics.setLoadingTitle(loadingTitle);
                    return;
                }
                if (totalVelvalinEarnedResponse instanceof NetworkResponse.EmptyResponseError) {
                    String errorTitle = profileFragment4.getString(R.string.empty_response_title);
                    Intrinsics.checkNotNullExpressionValue(errorTitle, "getString(R.string.empty_response_title)");
                    String errorDesc = profileFragment4.getString(R.string.empty_response_desc);
                    Intrinsics.checkNotNullExpressionValue(errorDesc, "getString(R.string.empty_response_desc)");
                    // Statistics errors are reported only from this branch. The INR, offers and
                    // referrals branches never call showStatisticsError.
                    ProfileFragment.showStatisticsError$default(profileFragment4, 0, R.drawable.ic_no_internet, errorTitle, errorDesc, 1);
                    return;
                }
                if (totalVelvalinEarnedResponse instanceof NetworkResponse.NetworkError) {
                    String errorTitle = profileFragment4.getString(R.string.network_error_title);
                    Intrinsics.checkNotNullExpressionValue(errorTitle, "getString(R.string.network_error_title)");
                    ErrorResponse error = ((NetworkResponse.NetworkError) totalVelvalinEarnedResponse).getError();
                    // The same fallback as the profile branch: the server text when present,
                    // otherwise the generic message.
                    if (error == null || (errorMessage = error.getError()) == null) {
                        errorMessage = profileFragment4.getString(R.string.something_went_wrong);
                        Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(R.string.something_went_wrong)");
                    }
                    ProfileFragment.showStatisticsError$default(profileFragment4, 0, R.drawable.ic_no_internet, errorTitle, errorMessage, 1);
                    return;
                }
                if (totalVelvalinEarnedResponse instanceof NetworkResponse.AccessBlockedError) {
                    String errorTitle = profileFragment4.getString(R.string.access_blocked_title);
                    Intrinsics.checkNotNullExpressionValue(errorTitle, "getString(R.string.access_blocked_title)");
                    String errorDesc = profileFragment4.getString(R.string.access_blocked_desc);
                    Intrinsics.checkNotNullExpressionValue(errorDesc, "getString(R.string.access_blocked_desc)");
                    ProfileFragment.showStatisticsError$default(profileFragment4, 0, R.drawable.ic_no_internet, errorTitle, errorDesc, 1);
                    return;
                }
                // Any other response type leaves the statistics views as they are.
                return;
            case 4:
                ProfileFragment profileFragment5 = this.fragment;
                NetworkResponse totalInrEarnedResponse = (NetworkResponse) value;
                Intrinsics.checkNotNullParameter(profileFragment5, "this$0");
                if (totalInrEarnedResponse instanceof NetworkResponse.Success) {
                    TotalInrEarned totalInrEarned = (TotalInrEarned) ((NetworkResponse.Success) totalInrEarnedResponse).getValue();
                    FragmentProfileBinding binding = profileFragment5.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View layoutTotalInrEarned = binding.layoutTotalInrEarned;
                    Intrinsics.checkNotNullExpressionValue(layoutTotalInrEarned, "layoutTotalInrEarned");
                    layoutTotalInrEarned.setVisibility(View.VISIBLE);
                    TextView totalInrEarnedText = binding.totalInrEarnedText;
                    String amount = AppUtils.formatAmount(totalInrEarned.getTotalInrEarned());
                    // The dot is searched in the final text after the rupee resource has wrapped
                    // the amount, so the smaller span starts at the first dot anywhere in that
                    // string.
                    String rupees = profileFragment5.getString(R.string.rupee, amount);
                    Intrinsics.checkNotNullExpressionValue(rupees, "getString(R.string.rupee…ed.formatToTwoDecimals())");
                    int dotIndex = StringsKt.indexOf(rupees, ".", 0, false);
                    SpannableString spannableString;
                    if (dotIndex != -1) {
                        spannableString = new SpannableString(rupees);
                        spannableString.setSpan(new RelativeSizeSpan(0.8f), dotIndex, rupees.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spannableString = SpannableString.valueOf(rupees);
                        Intrinsics.checkNotNullExpressionValue(spannableString, "valueOf(this)");
                    }
                    totalInrEarnedText.setText(spannableString);
                    return;
                }
                // Every non-Success response for this total, including Loading and all error
                // types, calls showStatistics instead of showing a loader or error view.
                profileFragment5.showStatistics();
                return;
            case 5:
                ProfileFragment profileFragment6 = this.fragment;
                NetworkResponse totalOffersTriedResponse = (NetworkResponse) value;
                Intrinsics.checkNotNullParameter(profileFragment6, "this$0");
                if (totalOffersTriedResponse instanceof NetworkResponse.Success) {
                    TotalOffersTried totalOffersTried = (TotalOffersTried) ((NetworkResponse.Success) totalOffersTriedResponse).getValue();
                    FragmentProfileBinding binding = profileFragment6.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View layoutTotalOffersTried = binding.layoutTotalOffersTried;
                    Intrinsics.checkNotNullExpressionValue(layoutTotalOffersTried, "layoutTotalOffersTried");
                    layoutTotalOffersTried.setVisibility(View.VISIBLE);
                    // The count goes through String.valueOf with no amount formatting or size
                    // span.
                    binding.totalOffersTriedText.setText(String.valueOf(totalOffersTried.getTotalOffersTried()));
                    return;
                }
                // As with the INR total, any non-Success response simply calls showStatistics.
                profileFragment6.showStatistics();
                return;
            default:
                ProfileFragment profileFragment7 = this.fragment;
                NetworkResponse totalReferralsResponse = (NetworkResponse) value;
                Intrinsics.checkNotNullParameter(profileFragment7, "this$0");
                if (totalReferralsResponse instanceof NetworkResponse.Success) {
                    TotalReferrals totalReferrals = (TotalReferrals) ((NetworkResponse.Success) totalReferralsResponse).getValue();
                    FragmentProfileBinding binding = profileFragment7.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View layoutTotalReferrals = binding.layoutTotalReferrals;
                    Intrinsics.checkNotNullExpressionValue(layoutTotalReferrals, "layoutTotalReferrals");
                    layoutTotalReferrals.setVisibility(View.VISIBLE);
                    binding.totalReferralsText.setText(String.valueOf(totalReferrals.getTotalReferrals()));
                    // Unlike the other totals, referrals also call showStatistics on Success, so
                    // both outcomes of this branch end there.
                    profileFragment7.showStatistics();
                    return;
                }
                profileFragment7.showStatistics();
                return;
        }
    }

    @Override
    public void onRefresh() {
        ProfileFragment profileFragment = this.fragment;
        Intrinsics.checkNotNullParameter(profileFragment, "this$0");
        // Refresh repeats the two fetches from the logged-in branch of onChanged, but does not
        // check login state first.
        ProfileStatsViewModel viewModel = profileFragment.getViewModel();
        Objects.requireNonNull(viewModel);
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchProfileInfoCoroutine(viewModel, null));
        ProfileStatsViewModel viewModel2 = profileFragment.getViewModel();
        Objects.requireNonNull(viewModel2);
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchStatisticsCoroutine(viewModel2, null));
    }
}
