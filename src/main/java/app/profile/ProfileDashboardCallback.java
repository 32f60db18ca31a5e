package app.profile;

import android.content.Intent;
import android.text.SpannableString;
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

    public final int kind;
    public final ProfileFragment fragment;

    public ProfileDashboardCallback(ProfileFragment profileFragment, int i) {
        this.kind = i;
        this.fragment = profileFragment;
    }

    @Override
    public void onActivityResult(Object obj) {
        ProfileFragment profileFragment = this.fragment;
        ActivityResult activityResult = (ActivityResult) obj;
        int i = ProfileFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(profileFragment, "this$0");
        // The returned profile is applied only when p is -1 and the intent carries a
        // "PROFILE_INFO" parcelable. A null intent or a missing extra leaves the current profile
        // untouched.
        if (activityResult.getResultCode() == -1) {
            Intent intent = activityResult.getData();
            ProfileInfoModel profileInfoModel = intent == null ? null : (ProfileInfoModel) intent.getParcelableExtra("PROFILE_INFO");
            if (profileInfoModel != null) {
                ProfileStatsViewModel viewModel = profileFragment.getViewModel();
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(profileInfoModel, "<set-?>");
                // The view model field and the screen receive the same object, so later reads of
                // viewModel.profileInfo match what is displayed.
                viewModel.profileInfo = profileInfoModel;
                profileFragment.bindProfile(profileInfoModel);
            }
        }
    }

    @Override
    public void onChanged(Object obj) {
        String strX;
        switch (this.kind) {
            case 1:
                ProfileFragment profileFragment2 = this.fragment;
                Boolean bool = (Boolean) obj;
                int i2 = ProfileFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(profileFragment2, "this$0");
                // A null value fails at this check. A false value leaves the screen unchanged and
                // starts no fetch.
                Intrinsics.checkNotNullExpressionValue(bool, "isLoggedIn");
                if (bool.booleanValue()) {
                    ProfileStatsViewModel viewModel = profileFragment2.getViewModel();
                    Objects.requireNonNull(viewModel);
                    // Profile info and statistics are fetched as two separate launches with no
                    // ordering between them. onRefresh starts the same pair.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchProfileInfoCoroutine(viewModel, null));
                    ProfileStatsViewModel viewModel2 = profileFragment2.getViewModel();
                    Objects.requireNonNull(viewModel2);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchStatisticsCoroutine(viewModel2, null));
                    return;
                }
                return;
            case 2:
                ProfileFragment profileFragment3 = this.fragment;
                NetworkResponse networkResponse2 = (NetworkResponse) obj;
                int i3 = ProfileFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(profileFragment3, "this$0");
                // Response subtypes not listed in this chain are ignored, and the profile section
                // stays as it was.
                if (networkResponse2 instanceof NetworkResponse.Success) {
                    profileFragment3.bindProfile((ProfileInfoModel) ((NetworkResponse.Success) networkResponse2).getValue());
                } else if (networkResponse2 instanceof NetworkResponse.Loading) {
                    FragmentProfileBinding profileBinding22 = profileFragment3.binding;
                    if (profileBinding22 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The previous profile-info error is hidden before the loader is shown.
                    profileFragment3.hideProfileInfoError();
                    HorizontalLoadingView horizontalLoadingView = profileBinding22.loadingViewProfileInfo;
                    Intrinsics.checkNotNullExpressionValue(horizontalLoadingView, "loadingViewProfileInfo");
                    horizontalLoadingView.setVisibility(0);
                    HorizontalLoadingView horizontalLoadingView2 = profileBinding22.loadingViewProfileInfo;
                    String strX2 = profileFragment3.getString(R.string.user_profile_loading_text);
                    Intrinsics.checkNotNullExpressionValue(strX2, "getString(R.string.user_profile_loading_text)");
                    horizontalLoadingView2.setLoadingTitle(strX2);
                } else if (networkResponse2 instanceof NetworkResponse.EmptyResponseError) {
                    String strX3 = profileFragment3.getString(R.string.empty_response_title);
                    Intrinsics.checkNotNullExpressionValue(strX3, "getString(R.string.empty_response_title)");
                    String strX4 = profileFragment3.getString(R.string.empty_response_desc);
                    Intrinsics.checkNotNullExpressionValue(strX4, "getString(R.string.empty_response_desc)");
                    // All three error kinds use the ic_no_internet icon; only the title and
                    // description differ.
                    ProfileFragment.showProfileInfoError$default(profileFragment3, 0, R.drawable.ic_no_internet, strX3, strX4, 1);
                } else if (networkResponse2 instanceof NetworkResponse.NetworkError) {
                    String strX5 = profileFragment3.getString(R.string.network_error_title);
                    Intrinsics.checkNotNullExpressionValue(strX5, "getString(R.string.network_error_title)");
                    ErrorResponse error = ((NetworkResponse.NetworkError) networkResponse2).getError();
                    // The server's message from ErrorResponse is preferred. something_went_wrong
                    // fills in when the error or its text is null.
                    if (error == null || (strX = error.getError()) == null) {
                        strX = profileFragment3.getString(R.string.something_went_wrong);
                        Intrinsics.checkNotNullExpressionValue(strX, "getString(R.string.something_went_wrong)");
                    }
                    ProfileFragment.showProfileInfoError$default(profileFragment3, 0, R.drawable.ic_no_internet, strX5, strX, 1);
                } else if (networkResponse2 instanceof NetworkResponse.AccessBlockedError) {
                    String strX6 = profileFragment3.getString(R.string.access_blocked_title);
                    Intrinsics.checkNotNullExpressionValue(strX6, "getString(R.string.access_blocked_title)");
                    String strX7 = profileFragment3.getString(R.string.access_blocked_desc);
                    Intrinsics.checkNotNullExpressionValue(strX7, "getString(R.string.access_blocked_desc)");
                    ProfileFragment.showProfileInfoError$default(profileFragment3, 0, R.drawable.ic_no_internet, strX6, strX7, 1);
                }
                return;
            case 3:
                ProfileFragment profileFragment4 = this.fragment;
                NetworkResponse networkResponse3 = (NetworkResponse) obj;
                int i4 = ProfileFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(profileFragment4, "this$0");
                // Only case 3 handles Loading and the error states for the statistics block. Cases
                // 4, 5 and default handle only their own Success and otherwise call
                // showStatistics.
                if (networkResponse3 instanceof NetworkResponse.Success) {
                    TotalVelvalinEarned totalVelvalinEarned = (TotalVelvalinEarned) ((NetworkResponse.Success) networkResponse3).getValue();
                    FragmentProfileBinding profileBinding23 = profileFragment4.binding;
                    if (profileBinding23 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View constraintLayout2 = profileBinding23.layoutTotalVelvalinEarned;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout2, "layoutTotalVelvalinEarned");
                    constraintLayout2.setVisibility(0);
                    TextView textView = profileBinding23.totalVelvalinEarnedText;
                    // For a formatted value such as "1234.50", the dot is at index 4, so ".50"
                    // (indexes 4 to 7) is drawn at 0.8 of the normal size. With no dot, indexOf
                    // gives -1 and the text is shown unstyled.
                    String strFormatToTwoDecimals = AppUtils.formatToTwoDecimals(totalVelvalinEarned.getTotalEarned().getAmount());
                    int iO = StringsKt.indexOf(strFormatToTwoDecimals, ".", 0, false);
                    SpannableString spannableString;
                    if (iO != -1) {
                        spannableString = new SpannableString(strFormatToTwoDecimals);
                        spannableString.setSpan(new RelativeSizeSpan(0.8f), iO, strFormatToTwoDecimals.length(), 33);
                    } else {
                        spannableString = SpannableString.valueOf(strFormatToTwoDecimals);
                        Intrinsics.checkNotNullExpressionValue(spannableString, "valueOf(this)");
                    }
                    textView.setText(spannableString);
                    return;
                }
                if (networkResponse3 instanceof NetworkResponse.Loading) {
                    FragmentProfileBinding profileBinding24 = profileFragment4.binding;
                    if (profileBinding24 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View constraintLayout3 = profileBinding24.layoutStatistics;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout3, "layoutStatistics");
                    // The whole statistics layout is hidden while loading. Nothing in case 3 makes
                    // it visible again.
                    constraintLayout3.setVisibility(8);
                    profileFragment4.hideStatisticsError();
                    VerticalLoadingView verticalLoadingView = profileBinding24.loadingViewStatistics;
                    Intrinsics.checkNotNullExpressionValue(verticalLoadingView, "loadingViewStatistics");
                    verticalLoadingView.setVisibility(0);
                    VerticalLoadingView verticalLoadingView2 = profileBinding24.loadingViewStatistics;
                    String strX8 = profileFragment4.getString(R.string.loading_text_fetching_statistics);
                    Intrinsics.checkNotNullExpressionValue(strX8, "getString(R.string.loadi\u2026text_fetching_statistics)");
                    verticalLoadingView2.setLoadingTitle(strX8);
                    return;
                }
                if (networkResponse3 instanceof NetworkResponse.EmptyResponseError) {
                    String strX9 = profileFragment4.getString(R.string.empty_response_title);
                    Intrinsics.checkNotNullExpressionValue(strX9, "getString(R.string.empty_response_title)");
                    String strX10 = profileFragment4.getString(R.string.empty_response_desc);
                    Intrinsics.checkNotNullExpressionValue(strX10, "getString(R.string.empty_response_desc)");
                    ProfileFragment.showStatisticsError$default(profileFragment4, 0, R.drawable.ic_no_internet, strX9, strX10, 1);
                    return;
                }
                if (networkResponse3 instanceof NetworkResponse.NetworkError) {
                    String strX11 = profileFragment4.getString(R.string.network_error_title);
                    Intrinsics.checkNotNullExpressionValue(strX11, "getString(R.string.network_error_title)");
                    ErrorResponse error2 = ((NetworkResponse.NetworkError) networkResponse3).getError();
                    if (error2 == null || (strX = error2.getError()) == null) {
                        strX = profileFragment4.getString(R.string.something_went_wrong);
                        Intrinsics.checkNotNullExpressionValue(strX, "getString(R.string.something_went_wrong)");
                    }
                    ProfileFragment.showStatisticsError$default(profileFragment4, 0, R.drawable.ic_no_internet, strX11, strX, 1);
                    return;
                }
                if (networkResponse3 instanceof NetworkResponse.AccessBlockedError) {
                    String strX12 = profileFragment4.getString(R.string.access_blocked_title);
                    Intrinsics.checkNotNullExpressionValue(strX12, "getString(R.string.access_blocked_title)");
                    String strX13 = profileFragment4.getString(R.string.access_blocked_desc);
                    Intrinsics.checkNotNullExpressionValue(strX13, "getString(R.string.access_blocked_desc)");
                    ProfileFragment.showStatisticsError$default(profileFragment4, 0, R.drawable.ic_no_internet, strX12, strX13, 1);
                    return;
                }
                return;
            case 4:
                ProfileFragment profileFragment5 = this.fragment;
                NetworkResponse networkResponse4 = (NetworkResponse) obj;
                int i5 = ProfileFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(profileFragment5, "this$0");
                if (networkResponse4 instanceof NetworkResponse.Success) {
                    TotalInrEarned totalInrEarned = (TotalInrEarned) ((NetworkResponse.Success) networkResponse4).getValue();
                    FragmentProfileBinding profileBinding25 = profileFragment5.binding;
                    if (profileBinding25 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View constraintLayout4 = profileBinding25.layoutTotalInrEarned;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout4, "layoutTotalInrEarned");
                    constraintLayout4.setVisibility(0);
                    TextView textView2 = profileBinding25.totalInrEarnedText;
                    String strFormatToTwoDecimals2 = AppUtils.formatToTwoDecimals(totalInrEarned.getTotalInrEarned());
                    // The dot is searched for in the complete rupee string, not just the number.
                    // Everything from the first "." in that string to its end is shrunk.
                    String strY = profileFragment5.getString(R.string.rupee, strFormatToTwoDecimals2);
                    Intrinsics.checkNotNullExpressionValue(strY, "getString(R.string.rupee…ed.formatToTwoDecimals())");
                    int iO2 = StringsKt.indexOf(strY, ".", 0, false);
                    SpannableString spannableString2;
                    if (iO2 != -1) {
                        spannableString2 = new SpannableString(strY);
                        spannableString2.setSpan(new RelativeSizeSpan(0.8f), iO2, strY.length(), 33);
                    } else {
                        spannableString2 = SpannableString.valueOf(strY);
                        Intrinsics.checkNotNullExpressionValue(spannableString2, "valueOf(this)");
                    }
                    textView2.setText(spannableString2);
                    return;
                }
                // Any non-Success value, Loading included, goes straight to showStatistics, with
                // no error view of its own.
                profileFragment5.showStatistics();
                return;
            case 5:
                ProfileFragment profileFragment6 = this.fragment;
                NetworkResponse networkResponse5 = (NetworkResponse) obj;
                int i6 = ProfileFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(profileFragment6, "this$0");
                if (networkResponse5 instanceof NetworkResponse.Success) {
                    TotalOffersTried totalOffersTried = (TotalOffersTried) ((NetworkResponse.Success) networkResponse5).getValue();
                    FragmentProfileBinding profileBinding26 = profileFragment6.binding;
                    if (profileBinding26 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View constraintLayout5 = profileBinding26.layoutTotalOffersTried;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout5, "layoutTotalOffersTried");
                    constraintLayout5.setVisibility(0);
                    profileBinding26.totalOffersTriedText.setText(String.valueOf(totalOffersTried.getTotalOffersTried()));
                    return;
                }
                profileFragment6.showStatistics();
                return;
            default:
                ProfileFragment profileFragment7 = this.fragment;
                NetworkResponse networkResponse6 = (NetworkResponse) obj;
                int i7 = ProfileFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(profileFragment7, "this$0");
                if (networkResponse6 instanceof NetworkResponse.Success) {
                    TotalReferrals totalReferrals2 = (TotalReferrals) ((NetworkResponse.Success) networkResponse6).getValue();
                    FragmentProfileBinding profileBinding27 = profileFragment7.binding;
                    if (profileBinding27 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View constraintLayout6 = profileBinding27.layoutTotalReferrals;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout6, "layoutTotalReferrals");
                    constraintLayout6.setVisibility(0);
                    profileBinding27.totalReferralsText.setText(String.valueOf(totalReferrals2.getTotalReferrals()));
                    // Referrals Success also calls showStatistics, which the Success branches of
                    // cases 3, 4 and 5 do not.
                    profileFragment7.showStatistics();
                    return;
                }
                profileFragment7.showStatistics();
                return;
        }
    }

    /**
     * Each refresh launches both fetches again, the same pair that a true login state starts.
     */
    @Override
    public void onRefresh() {
        ProfileFragment profileFragment = this.fragment;
        int i = ProfileFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(profileFragment, "this$0");
        ProfileStatsViewModel viewModel = profileFragment.getViewModel();
        Objects.requireNonNull(viewModel);
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchProfileInfoCoroutine(viewModel, null));
        ProfileStatsViewModel viewModel2 = profileFragment.getViewModel();
        Objects.requireNonNull(viewModel2);
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchStatisticsCoroutine(viewModel2, null));
    }
}
