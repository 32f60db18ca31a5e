/*
 * Shows the details of one offer, picked by the integer "OFFER_ID" fragment argument. onCreateView
 * inflates the layout, finds each required child view and stores them in binding, throwing if any
 * is missing. onViewCreated writes the offer id into the lazily resolved OfferDetailsViewModel and
 * then either posts an error result or calls getUserGaId. The BaseFragment hooks attach
 * OfferDetailsObserver and CallbackDispatcher observers to the view model's LiveData fields and a
 * click listener to the action button. The hide helpers and showErrorState switch between the
 * loading, details and error views, and need binding to be set first.
 */
package app.offer.detail;

import kotlin.LazyKt;

import app.base.BaseFragment;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.network.NetworkConstants;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.lottie.LottieAnimationView;
import com.approx.white.digicoinz.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.velvalin.freemoney.pro.model.NetworkResponse;
import com.velvalin.freemoney.pro.view.PrimaryActionButton;
import com.velvalin.freemoney.pro.view.PrimaryCard;
import com.velvalin.freemoney.pro.view.loaders.ShimmerLoadingView;
import com.velvalin.freemoney.pro.view.offers.AdditionalRewardCard;
import com.velvalin.freemoney.pro.view.offers.OfferFailureCard;
import com.velvalin.freemoney.pro.view.offers.PrimaryRewardCard;
import com.velvalin.freemoney.pro.view.wallet.ErrorView;

import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import app.ui.clicks.ClickDispatcher;

import p3.OfferDetailsFragmentBinding;

import app.announcements.BottomLoaderFragment;
import app.announcements.FullscreenLoaderFragment;

import app.dispatch.CallbackDispatcher;

import com.velvalin.freemoney.pro.model.CtaActions;

import offerdetails.OfferDetailsViewModel;

/**
 * A simple [Fragment] subclass.
 */
public final class OfferDetailsFragment extends BaseFragment {
    /**
     * The view model is resolved on the first getValue, under a lock, by ViewModelResolver scoped
     * to this fragment; later reads return the same instance.
     */
    public final Lazy viewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelResolver(this, null, null));
    /**
     * Assigned only in onCreateView; each method here that reads it before then throws an
     * uninitialized-property exception.
     */
    public OfferDetailsFragmentBinding binding;
    public BottomLoaderFragment bottomLoader;
    public FullscreenLoaderFragment fullscreenLoader;

    /**
     * Bits of mask replace the arguments with defaults: 1 sets lottie (animation) to 0, 2 sets image (drawable) to
     * 0, 4 sets the title to "" and 8 sets the description to "". For example, mask = 12 keeps both
     * resources but clears both texts.
     */
    public static void showErrorState(OfferDetailsFragment fragment, int lottie, int image, String title, String description, int mask) {

        if ((mask & 1) != 0)
            lottie = 0;
        image = (mask & 2) != 0 ? 0 : image;
        String errorTitle = (mask & 4) != 0 ? "" : title;
        String errorBody = (mask & 8) != 0 ? "" : description;
        // Loading and details are hidden first, so the error view takes their place instead of
        // showing alongside them.
        fragment.hideLoadingView();
        fragment.hideDetailsContainer();
        OfferDetailsFragmentBinding offerDetailsBinding = fragment.binding;
        if (offerDetailsBinding != null) {
            ErrorView errorView = offerDetailsBinding.errorView;
            Intrinsics.checkNotNullExpressionValue(errorView, "errorView");
            errorView.setVisibility(View.VISIBLE);
            offerDetailsBinding.errorView.setLottie(lottie);
            offerDetailsBinding.errorView.setImage(image);
            offerDetailsBinding.errorView.setErrorTitle(errorTitle);
            offerDetailsBinding.errorView.setErrorDesc(errorBody);
            return;
        }
        // throwUninitializedPropertyAccessException always throws, so the throw null after it is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater argument is only checked for null; inflation uses the fragment's own
        // getLayoutInflater().
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent and not attached, so the container argument plays no part in
        // building the view.
        View rootView = getLayoutInflater().inflate(R.layout.offer_details_fragment, null, false);
        // id follows the lookup in progress, so the error message at the end can name whichever
        // view was missing.
        int id = R.id.actionButton;
        PrimaryActionButton actionButton = ViewBindings.findChildViewById(rootView, R.id.actionButton);
        if (actionButton != null) {
            id = R.id.additionalOfferCard;
            AdditionalRewardCard additionalOfferCard = ViewBindings.findChildViewById(rootView, R.id.additionalOfferCard);
            if (additionalOfferCard != null) {
                id = R.id.appLogoImageView;
                ShapeableImageView appLogoImageView = ViewBindings.findChildViewById(rootView, R.id.appLogoImageView);
                if (appLogoImageView != null) {
                    id = R.id.currencyLottie;
                    LottieAnimationView currencyLottie = ViewBindings.findChildViewById(rootView, R.id.currencyLottie);
                    if (currencyLottie != null) {
                        id = R.id.detailsContainer;
                        ConstraintLayout detailsContainer = ViewBindings.findChildViewById(rootView, R.id.detailsContainer);
                        if (detailsContainer != null) {
                            id = R.id.errorView;
                            ErrorView errorView = ViewBindings.findChildViewById(rootView, R.id.errorView);
                            if (errorView != null) {
                                id = R.id.loadingView;
                                ShimmerLoadingView loadingView = ViewBindings.findChildViewById(rootView, R.id.loadingView);
                                if (loadingView != null) {
                                    id = R.id.offerDescriptionTextView;
                                    AppCompatTextView offerDescriptionTextView = ViewBindings.findChildViewById(rootView, R.id.offerDescriptionTextView);
                                    if (offerDescriptionTextView != null) {
                                        // The root is cast to ConstraintLayout and passed into the
                                        // binding twice, once as the root and once as
                                        // offerDetails.
                                        ConstraintLayout offerDetails = (ConstraintLayout) rootView;
                                        // From this lookup on, id is set only in the else
                                        // branches, after a lookup fails, not before it.
                                        PrimaryCard offerDetailsCard = ViewBindings.findChildViewById(rootView, R.id.offerDetailsCard);
                                        if (offerDetailsCard != null) {
                                            AppCompatTextView offerTitleTextView = ViewBindings.findChildViewById(rootView, R.id.offerTitleTextView);
                                            if (offerTitleTextView != null) {
                                                PrimaryRewardCard primaryOfferCard = ViewBindings.findChildViewById(rootView, R.id.primaryOfferCard);
                                                if (primaryOfferCard != null) {
                                                    AppCompatTextView rewardValueTextView = ViewBindings.findChildViewById(rootView, R.id.rewardValueTextView);
                                                    if (rewardValueTextView != null) {
                                                        OfferFailureCard statusCard = ViewBindings.findChildViewById(rootView, R.id.statusCard);
                                                        if (statusCard != null) {
                                                            AppCompatTextView totalRewardTextView = ViewBindings.findChildViewById(rootView, R.id.totalRewardTextView);
                                                            if (totalRewardTextView != null) {
                                                                binding = new OfferDetailsFragmentBinding(offerDetails, actionButton, additionalOfferCard, appLogoImageView, currencyLottie, detailsContainer, errorView, loadingView, offerDescriptionTextView, offerDetails, offerDetailsCard, offerTitleTextView, primaryOfferCard, rewardValueTextView, statusCard, totalRewardTextView);
                                                                Intrinsics.checkNotNullExpressionValue(offerDetails, "binding.root");
                                                                return offerDetails;
                                                            }
                                                            // For example, if statusCard is found but
                                                            // totalRewardTextView is not, id ends up as
                                                            // R.id.totalRewardTextView and the exception names
                                                            // that view.
                                                            id = R.id.totalRewardTextView;
                                                        } else {
                                                            id = R.id.statusCard;
                                                        }
                                                    } else {
                                                        id = R.id.rewardValueTextView;
                                                    }
                                                } else {
                                                    id = R.id.primaryOfferCard;
                                                }
                                            } else {
                                                id = R.id.offerTitleTextView;
                                            }
                                        } else {
                                            id = R.id.offerDetailsCard;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/entry" name of the missing id.
        String resourceEntryName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceEntryName));
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // Runs on every resume and, unlike onViewCreated, without checking offerId, so on first
        // display getUserGaId can run twice.
        getViewModel().getUserGaId();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        OfferDetailsViewModel viewModel = getViewModel();
        Bundle arguments = getArguments();
        // Throws NullPointerException if the lazy delegate produced no view model.
        Objects.requireNonNull(viewModel);
        // No arguments leaves offerId null. Arguments without an OFFER_ID key give getInt's
        // default of 0, so offerId becomes 0, not null.
        viewModel.offerId = arguments == null ? null : Integer.valueOf(arguments.getInt("OFFER_ID"));
        if (viewModel.offerId == null) {
            Objects.requireNonNull(NetworkConstants.INSTANCE);
            // A missing id is reported through offerDetailsResult, which the observer with index 7
            // receives, and getUserGaId is skipped.
            viewModel.offerDetailsResult.setValue(NetworkResponse.Companion.emptyBodyError(NetworkConstants.MISSING_OFFER_ID_MESSAGE));
            return;
        }
        viewModel.getUserGaId();
    }

    @Override // app.base.BaseFragment
    public void initFragmentListeners() {
        OfferDetailsViewModel viewModel = getViewModel();
        // Each observer is bound to the view's lifecycle owner, so LiveData drops it when the view
        // is destroyed. The integer is different for each field, 0 to 8 in registration order.
        viewModel.offerState.observe(getViewLifecycleOwner(), new OfferDetailsObserver(this, 0));
        viewModel.offerErrorType.observe(getViewLifecycleOwner(), new OfferDetailsObserver(this, 1));
        viewModel.ctaButtonState.observe(getViewLifecycleOwner(), new OfferDetailsObserver(this, 2));
        // CTA actions go to a CallbackDispatcher that also holds the view model, not to OfferDetailsObserver.
        viewModel.ctaActions.observe(getViewLifecycleOwner(), new CallbackDispatcher(viewModel, this));
        // A login or logout reloads the details with the endpoint of the new state.
        viewModel.loginStatus.observe(getViewLifecycleOwner(), new OfferDetailsObserver(this, 3));
        viewModel.postbackResult.observe(getViewLifecycleOwner(), new OfferDetailsObserver(this, 4));
        viewModel.markVerifiedResult.observe(getViewLifecycleOwner(), new OfferDetailsObserver(this, 5));
        viewModel.claimRetentionResult.observe(getViewLifecycleOwner(), new OfferDetailsObserver(this, 6));
        // This observer also receives the missing-id error that onViewCreated posts.
        viewModel.offerDetailsResult.observe(getViewLifecycleOwner(), new OfferDetailsObserver(this, 7));
        viewModel.ctaResult.observe(getViewLifecycleOwner(), new OfferDetailsObserver(this, 8));
    }

    @Override // app.base.BaseFragment
    public void initFragmentViews() {
        OfferDetailsFragmentBinding offerDetailsBinding = this.binding;
        if (offerDetailsBinding != null) {
            // The action button is the only view given a click listener here. Its clicks go to a
            // ClickDispatcher that holds this fragment.
            offerDetailsBinding.actionButton.setOnClickListener(new ClickDispatcher(this));
        } else {
            // Reached if this runs before onCreateView has built the binding.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public final OfferDetailsViewModel getViewModel() {
        // The cast relies on ViewModelResolver returning an OfferDetailsViewModel.
        return (OfferDetailsViewModel) this.viewModelDelegate.getValue();
    }

    public final void hideDetailsContainer() {
        OfferDetailsFragmentBinding offerDetailsBinding = this.binding;
        if (offerDetailsBinding != null) {
            ConstraintLayout detailsContainer = offerDetailsBinding.detailsContainer;
            Intrinsics.checkNotNullExpressionValue(detailsContainer, "detailsContainer");
            // GONE: the container also gives up its layout space.
            detailsContainer.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public final void hideErrorView() {
        OfferDetailsFragmentBinding offerDetailsBinding = this.binding;
        if (offerDetailsBinding != null) {
            ErrorView errorView = offerDetailsBinding.errorView;
            Intrinsics.checkNotNullExpressionValue(errorView, "errorView");
            // Hides the error view that showErrorState makes visible, using GONE so it also gives
            // up its layout space.
            errorView.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * The CTA actions' places in CallbackDispatcher's when-mapping: 1 is the action that opens the
     * link; the other actions map to 0 and do nothing there.
     */
    public static final class SwitchMaps {
        /**
         * The array length equals the number of CtaActions constants, so every ordinal is a valid
         * index; Java fills unset entries with 0.
         */
        public static final int[] $SwitchMap$com$velvalin$freemoney$pro$model$CtaActions = new int[CtaActions.values().length];

        static {
            $SwitchMap$com$velvalin$freemoney$pro$model$CtaActions[CtaActions.ACTION_OPEN_LINK.ordinal()] = 1;
        }
    }

    public final void hideLoadingView() {
        OfferDetailsFragmentBinding offerDetailsBinding = this.binding;
        if (offerDetailsBinding != null) {
            ShimmerLoadingView loadingView = offerDetailsBinding.loadingView;
            Intrinsics.checkNotNullExpressionValue(loadingView, "loadingView");
            // GONE rather than INVISIBLE, so the shimmer placeholder leaves no empty space once
            // loading ends.
            loadingView.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
