/*
 * Shows a user's profile details and earnings statistics in two sections, each with its own
 * loading view, error view and content. onCreateView builds the binding field by hand from the
 * inflated layout. Every other method reads that field, so onCreateView must run before any of
 * them. The view model is resolved lazily through ViewModelResolver, and its six LiveData streams
 * are observed with ProfileDashboardCallback instances. The public show and hide methods switch
 * visibility between loading, error and content for each section, and the profile-info paths also
 * stop the swipe-refresh spinner.
 */
package app.profile;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.base.BaseFragment;
import app.ui.clicks.ClickDispatcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import viewmodels.ProfileStatsViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.model.ProfileInfoModel;
import com.velvalin.freemoney.pro.view.PrimaryCard;
import com.velvalin.freemoney.pro.view.loaders.HorizontalLoadingView;
import com.velvalin.freemoney.pro.view.loaders.VerticalLoadingView;
import com.velvalin.freemoney.pro.view.wallet.ErrorView;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.viewbinding.ViewBindings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import bindings.FragmentProfileBinding;

public final class ProfileFragment extends BaseFragment {
    /**
     * Set only by onCreateView, and only once every required child view has been found. Each
     * method that reads it throws UninitializedPropertyAccessException while it is still null, so
     * none of them may run before the view has been created.
     */
    public FragmentProfileBinding binding;

    /**
     * Resolved on the first getValue call and cached afterwards. SYNCHRONIZED lets only one thread
     * run ViewModelResolver, so every later call returns the same instance.
     */
    public final Lazy viewModelDelegate = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new ViewModelResolver(this, null, null));

    /**
     * Registered in a field initializer, so registration happens while the fragment is being
     * constructed, as the Activity Result API requires. Results go to a ProfileDashboardCallback
     * built with index 0.
     */
    public final ActivityResultLauncher<Intent> editProfileLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ProfileDashboardCallback(this, 0));

    @Override
    public void initFragmentListeners() {
        // The observers are tied to the view lifecycle owner, so LiveData removes them when the
        // view is destroyed, and a recreated view registers a fresh set.
        ProfileStatsViewModel viewModel = getViewModel();
        // Each stream gets its own ProfileDashboardCallback with a distinct index from 1 to 6.
        // Index 7 is used by the refresh listener and 0 by the activity result.
        viewModel.loggedInState.observe(getViewLifecycleOwner(), new ProfileDashboardCallback(this, 1));
        viewModel.profileInfoResponse.observe(getViewLifecycleOwner(), new ProfileDashboardCallback(this, 2));
        viewModel.totalVelvalinEarnedResponse.observe(getViewLifecycleOwner(), new ProfileDashboardCallback(this, 3));
        viewModel.totalInrEarnedResponse.observe(getViewLifecycleOwner(), new ProfileDashboardCallback(this, 4));
        viewModel.totalOffersTriedResponse.observe(getViewLifecycleOwner(), new ProfileDashboardCallback(this, 5));
        viewModel.totalReferralsResponse.observe(getViewLifecycleOwner(), new ProfileDashboardCallback(this, 6));
    }

    /**
     * Stops the refresh spinner and hides the profile loading and error views before the null
     * check, so even a null model ends the loading state. A null model then leaves the name,
     * email, phone and date texts unchanged.
     */
    public final void bindProfile(ProfileInfoModel profileInfoModel) {
        FragmentProfileBinding binding = this.binding;
        FragmentProfileBinding profileBinding = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.layoutSwipeRefresh.setRefreshing(false);
        hideProfileInfoLoading();
        hideProfileInfoError();
        if (profileInfoModel != null) {
            FragmentProfileBinding currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                profileBinding = currentBinding;
            }
            profileBinding.tvName.setText(profileInfoModel.getFullName());
            profileBinding.tvEmailId.setText(profileInfoModel.getEmailId());
            profileBinding.tvPhoneNumber.setText(profileInfoModel.getPhoneNumber());
            Long createdAtUnix = profileInfoModel.getCreatedAtUnix();
            // The pattern comes from a string resource. Locale.ENGLISH keeps month and day names
            // in English whatever the device language is.
            String formatter = getString(R.string.unix_formatter_year);
            String earningSince;
            // A missing creation time still fills the sentence, with an empty string in place of
            // the date.
            if (createdAtUnix == null) {
                earningSince = "";
            } else {
                // The creation time is given in seconds
                Date date = new Date(createdAtUnix.longValue() * 1000L);
                // For example, a stored value of 90 becomes 90,000 ms in the Date above. A new
                // SimpleDateFormat is built on each call, so no formatter instance is shared
                // between calls.
                earningSince = new SimpleDateFormat(formatter, Locale.ENGLISH).format(date);
            }
            // The formatted date, possibly empty, is passed as the format argument of
            // earning_since.
            profileBinding.tvEarningSince.setText(getString(R.string.earning_since, earningSince));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentProfileBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // The framework calls onViewCreated after onCreateView has returned, so the binding exists
        // by the time the refresh listener is attached here.
        binding.layoutSwipeRefresh.setOnRefreshListener(new ProfileDashboardCallback(this, 7));
    }

    /**
     * Each set bit in defaultsMask replaces one argument with its default: bit 1 sets lottie to 0,
     * bit 2 sets image to 0, bit 4 sets the title to "" and bit 8 sets the description to "". For
     * example, mask 12 keeps the lottie and image arguments and empties both texts.
     */
    public static void showStatisticsError$default(ProfileFragment profileFragment, int lottie, int image, String errorTitle, String errorDesc, int defaultsMask) {
        int lottieRes = (defaultsMask & 1) != 0 ? 0 : lottie;
        int imageRes = (defaultsMask & 2) != 0 ? 0 : image;
        String title = (defaultsMask & 4) != 0 ? "" : errorTitle;
        String desc = (defaultsMask & 8) != 0 ? "" : errorDesc;

        FragmentProfileBinding binding = profileFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // Only the statistics loading view is hidden. Unlike the profile path, the swipe-refresh
        // spinner is left as it is, and layoutStatistics keeps its current visibility.
        profileFragment.hideStatisticsLoading();

        // The view is made visible before its content is set. All four setters run on every call,
        // so a defaulted argument overwrites whatever the view showed before.
        ErrorView errorViewStatistics = binding.errorViewStatistics;
        Intrinsics.checkNotNullExpressionValue(errorViewStatistics, "errorViewStatistics");
        errorViewStatistics.setVisibility(View.VISIBLE);
        binding.errorViewStatistics.setLottie(lottieRes);
        binding.errorViewStatistics.setImage(imageRes);
        binding.errorViewStatistics.setErrorTitle(title);
        binding.errorViewStatistics.setErrorDesc(desc);
    }

    /**
     * Uses the same mask rules as showStatisticsError$default. For example, mask 3 replaces lottie
     * and image with 0 and keeps both texts.
     */
    public static void showProfileInfoError$default(ProfileFragment profileFragment, int lottie, int image, String errorTitle, String errorDesc, int defaultsMask) {
        int lottieRes = (defaultsMask & 1) != 0 ? 0 : lottie;
        int imageRes = (defaultsMask & 2) != 0 ? 0 : image;
        String title = (defaultsMask & 4) != 0 ? "" : errorTitle;
        String desc = (defaultsMask & 8) != 0 ? "" : errorDesc;

        FragmentProfileBinding binding = profileFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // Stops the spinner so that a failed load does not leave a pull-to-refresh running. The
        // profile texts are not cleared.
        binding.layoutSwipeRefresh.setRefreshing(false);
        profileFragment.hideProfileInfoLoading();

        ErrorView errorViewProfileInfo = binding.errorViewProfileInfo;
        Intrinsics.checkNotNullExpressionValue(errorViewProfileInfo, "errorViewProfileInfo");
        errorViewProfileInfo.setVisibility(View.VISIBLE);
        binding.errorViewProfileInfo.setLottie(lottieRes);
        binding.errorViewProfileInfo.setImage(imageRes);
        binding.errorViewProfileInfo.setErrorTitle(title);
        binding.errorViewProfileInfo.setErrorDesc(desc);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with the fragment's own inflater and no parent, so neither the inflater nor the
        // container argument takes part. The fragment framework attaches the returned view itself.
        View view = getLayoutInflater().inflate(R.layout.fragment_profile, null, false);
        // Holds the ID being checked at each step, so after a break it names the view that was
        // missing.
        int id;
        // Every child view is required; the first missing one is reported by its resource name
        lookup:
        {
            // findChildViewById searches the root's descendants but not the root itself. When
            // several views are missing, the order of these checks decides which one gets
            // reported.
            id = R.id.btn_edit_profile;
            AppCompatImageButton btnEditProfile = ViewBindings.findChildViewById(view, R.id.btn_edit_profile);
            if (btnEditProfile == null) {
                break lookup;
            }
            id = R.id.error_view_profile_info;
            ErrorView errorViewProfileInfo = ViewBindings.findChildViewById(view, R.id.error_view_profile_info);
            if (errorViewProfileInfo == null) {
                break lookup;
            }
            id = R.id.error_view_statistics;
            ErrorView errorViewStatistics = ViewBindings.findChildViewById(view, R.id.error_view_statistics);
            if (errorViewStatistics == null) {
                break lookup;
            }
            id = R.id.guideline_bottom;
            Guideline guidelineBottom = ViewBindings.findChildViewById(view, R.id.guideline_bottom);
            if (guidelineBottom == null) {
                break lookup;
            }
            id = R.id.guideline_end;
            Guideline guidelineEnd = ViewBindings.findChildViewById(view, R.id.guideline_end);
            if (guidelineEnd == null) {
                break lookup;
            }
            id = R.id.guideline_start;
            Guideline guidelineStart = ViewBindings.findChildViewById(view, R.id.guideline_start);
            if (guidelineStart == null) {
                break lookup;
            }
            id = R.id.guideline_top;
            Guideline guidelineTop = ViewBindings.findChildViewById(view, R.id.guideline_top);
            if (guidelineTop == null) {
                break lookup;
            }
            id = R.id.img_verified;
            AppCompatImageView imgVerified = ViewBindings.findChildViewById(view, R.id.img_verified);
            if (imgVerified == null) {
                break lookup;
            }
            id = R.id.layout_profile_info;
            ConstraintLayout layoutProfileInfo = ViewBindings.findChildViewById(view, R.id.layout_profile_info);
            if (layoutProfileInfo == null) {
                break lookup;
            }
            id = R.id.layout_statistics;
            ConstraintLayout layoutStatistics = ViewBindings.findChildViewById(view, R.id.layout_statistics);
            if (layoutStatistics == null) {
                break lookup;
            }
            id = R.id.layout_swipe_refresh;
            SwipeRefreshLayout layoutSwipeRefresh = ViewBindings.findChildViewById(view, R.id.layout_swipe_refresh);
            if (layoutSwipeRefresh == null) {
                break lookup;
            }
            id = R.id.layout_total_inr_earned;
            PrimaryCard layoutTotalInrEarned = ViewBindings.findChildViewById(view, R.id.layout_total_inr_earned);
            if (layoutTotalInrEarned == null) {
                break lookup;
            }
            id = R.id.layout_total_offers_tried;
            PrimaryCard layoutTotalOffersTried = ViewBindings.findChildViewById(view, R.id.layout_total_offers_tried);
            if (layoutTotalOffersTried == null) {
                break lookup;
            }
            id = R.id.layout_total_referrals;
            PrimaryCard layoutTotalReferrals = ViewBindings.findChildViewById(view, R.id.layout_total_referrals);
            if (layoutTotalReferrals == null) {
                break lookup;
            }
            id = R.id.layout_total_velvalin_earned;
            PrimaryCard layoutTotalCoinsEarned = ViewBindings.findChildViewById(view, R.id.layout_total_velvalin_earned);
            if (layoutTotalCoinsEarned == null) {
                break lookup;
            }
            id = R.id.layout_user_info;
            PrimaryCard layoutUserInfo = ViewBindings.findChildViewById(view, R.id.layout_user_info);
            if (layoutUserInfo == null) {
                break lookup;
            }
            id = R.id.loading_view_profile_info;
            HorizontalLoadingView loadingViewProfileInfo = ViewBindings.findChildViewById(view, R.id.loading_view_profile_info);
            if (loadingViewProfileInfo == null) {
                break lookup;
            }
            id = R.id.loading_view_statistics;
            VerticalLoadingView loadingViewStatistics = ViewBindings.findChildViewById(view, R.id.loading_view_statistics);
            if (loadingViewStatistics == null) {
                break lookup;
            }
            id = R.id.tv_earning_since;
            AppCompatTextView tvEarningSince = ViewBindings.findChildViewById(view, R.id.tv_earning_since);
            if (tvEarningSince == null) {
                break lookup;
            }
            id = R.id.tv_email_id;
            AppCompatTextView tvEmailId = ViewBindings.findChildViewById(view, R.id.tv_email_id);
            if (tvEmailId == null) {
                break lookup;
            }
            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(view, R.id.tv_name);
            if (tvName == null) {
                break lookup;
            }
            id = R.id.tv_phone_number;
            AppCompatTextView tvPhoneNumber = ViewBindings.findChildViewById(view, R.id.tv_phone_number);
            if (tvPhoneNumber == null) {
                break lookup;
            }
            id = R.id.tv_statistics;
            AppCompatTextView tvStatistics = ViewBindings.findChildViewById(view, R.id.tv_statistics);
            if (tvStatistics == null) {
                break lookup;
            }
            id = R.id.tv_total_inr_earned;
            AppCompatTextView tvTotalInrEarned = ViewBindings.findChildViewById(view, R.id.tv_total_inr_earned);
            if (tvTotalInrEarned == null) {
                break lookup;
            }
            id = R.id.tv_total_offers_tried;
            AppCompatTextView tvTotalOffersTried = ViewBindings.findChildViewById(view, R.id.tv_total_offers_tried);
            if (tvTotalOffersTried == null) {
                break lookup;
            }
            id = R.id.tv_total_referrals;
            AppCompatTextView tvTotalReferrals = ViewBindings.findChildViewById(view, R.id.tv_total_referrals);
            if (tvTotalReferrals == null) {
                break lookup;
            }
            id = R.id.tv_total_velvalin_earned;
            AppCompatTextView tvTotalCoinsEarned = ViewBindings.findChildViewById(view, R.id.tv_total_velvalin_earned);
            if (tvTotalCoinsEarned == null) {
                break lookup;
            }
            // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
            // ClassCastException here instead of the missing-view error.
            ConstraintLayout root = (ConstraintLayout) view;
            // Arguments must follow the FragmentProfileBinding constructor's parameter order.
            // Views of the same type, such as the four Guidelines or the PrimaryCards, would swap
            // without any error if reordered.
            this.binding = new FragmentProfileBinding(root,
                    btnEditProfile, errorViewProfileInfo, errorViewStatistics, guidelineBottom,
                    guidelineEnd, guidelineStart, guidelineTop,
                    imgVerified, layoutProfileInfo, layoutStatistics, layoutSwipeRefresh, layoutTotalInrEarned,
                    layoutTotalOffersTried, layoutTotalReferrals, layoutTotalCoinsEarned, layoutUserInfo, loadingViewProfileInfo,
                    loadingViewStatistics, tvEarningSince, tvEmailId, tvName, tvPhoneNumber,
                    tvStatistics, tvTotalInrEarned, tvTotalOffersTried, tvTotalReferrals, tvTotalCoinsEarned);
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initFragmentViews() {
        FragmentProfileBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // A ClickDispatcher wrapping this fragment handles taps on the edit-profile button.
        binding.btnEditProfile.setOnClickListener(new ClickDispatcher(this));
    }

    /**
     * The first call runs ViewModelResolver through the lazy delegate. Callers get the same
     * ProfileStatsViewModel from then on.
     */
    public final ProfileStatsViewModel getViewModel() {
        return (ProfileStatsViewModel) viewModelDelegate.getValue();
    }

    public final void hideProfileInfoError() {
        FragmentProfileBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        ErrorView errorViewProfileInfo = binding.errorViewProfileInfo;
        Intrinsics.checkNotNullExpressionValue(errorViewProfileInfo, "errorViewProfileInfo");
        // GONE, so the view also gives up its layout space.
        errorViewProfileInfo.setVisibility(View.GONE);
    }

    public final void hideProfileInfoLoading() {
        FragmentProfileBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // Only the loading view changes here. The profile content and error views keep their
        // current visibility.
        HorizontalLoadingView loadingViewProfileInfo = binding.loadingViewProfileInfo;
        Intrinsics.checkNotNullExpressionValue(loadingViewProfileInfo, "loadingViewProfileInfo");
        loadingViewProfileInfo.setVisibility(View.GONE);
    }

    public final void hideStatisticsError() {
        FragmentProfileBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // Called by showStatistics. It does not make layoutStatistics visible on its own.
        ErrorView errorViewStatistics = binding.errorViewStatistics;
        Intrinsics.checkNotNullExpressionValue(errorViewStatistics, "errorViewStatistics");
        errorViewStatistics.setVisibility(View.GONE);
    }

    public final void hideStatisticsLoading() {
        FragmentProfileBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // Called by both showStatistics and showStatisticsError$default, so either outcome clears
        // the statistics loading view.
        VerticalLoadingView loadingViewStatistics = binding.loadingViewStatistics;
        Intrinsics.checkNotNullExpressionValue(loadingViewStatistics, "loadingViewStatistics");
        loadingViewStatistics.setVisibility(View.GONE);
    }

    /**
     * Hides loading and error, then shows the content. Unlike bindProfile, it neither touches the
     * swipe-refresh spinner nor sets any text.
     */
    public final void showStatistics() {
        FragmentProfileBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        hideStatisticsLoading();
        hideStatisticsError();
        ConstraintLayout layoutStatistics = binding.layoutStatistics;
        Intrinsics.checkNotNullExpressionValue(layoutStatistics, "layoutStatistics");
        layoutStatistics.setVisibility(View.VISIBLE);
    }
}
