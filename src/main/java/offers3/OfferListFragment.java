/*
 * Shows a paginated list of offers of one OfferListType, with shimmer loading, empty and error
 * screens, and opens offer details when an offer is tapped. onCreateView builds the binding.
 * onViewCreated then creates the adapter, wires swipe refresh and scroll pagination, reads the
 * list type from the "OFFER_LIST_TYPE" argument and requests page 1. The initFragmentListeners
 * hook attaches OfferListController observers to the view model's LiveData. The view model is
 * resolved lazily through ViewModelLazyProvider, and showErrorState and showEmptyState drive the
 * shared ErrorView.
 */
package offers3;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseFragment;
import app.util.EndlessScrollListener;
import app.util.UserSession;

import com.velvalin.freemoney.pro.model.Offer;
import com.velvalin.freemoney.pro.model.OfferListType;
import com.velvalin.freemoney.pro.ui.offerdetails.activity.OfferDetailsActivity;
import com.velvalin.freemoney.pro.view.loaders.ShimmerLoadingView;
import com.velvalin.freemoney.pro.view.wallet.ErrorView;

import db.DatabaseProvider;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.viewbinding.ViewBindings;

import offers2.OffersAdapter;

import offers.viewmodel.OffersListViewModel;

import com.approx.white.digicoinz.R;

public final class OfferListFragment extends BaseFragment {
    /**
     * Set only in onCreateView; every path that finds it null throws
     * UninitializedPropertyAccessException.
     */
    public FragmentOfferListBinding binding;
    /**
     * Created in onViewCreated; OfferListController reads it on every offers response, so no
     * response may be delivered before then.
     */
    public OffersAdapter allOffersAdapter;
    /**
     * SYNCHRONIZED lazy: the view model is resolved once, on the first getViewModel call, and
     * every later call returns that same instance.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelLazyProvider(this, null, null));
    /**
     * Requests more offers without touching pageNumber, unlike the refresh paths, which reset it
     * to 1 first.
     */
    public final EndlessScrollListener paginationListener = new EndlessScrollListener() {
        @Override
        public void loadNextPage() {
            OfferListFragment.this.getViewModel().loadOffers();
        }
    };

    /**
     * Wired to the network-error button. It calls loadOffers with the current pageNumber, so it
     * repeats the same request instead of starting over.
     */
    public final ErrorView.ErrorViewListener retryListener = new ErrorView.ErrorViewListener() {
        @Override
        public void onRetry() {
            OfferListFragment.this.getViewModel().loadOffers();
        }
    };

    /**
     * Button action for the ongoing and availed empty states. It forwards to the host activity
     * only when that activity implements ErrorViewListener; otherwise the tap does nothing.
     */
    public final ErrorView.ErrorViewListener emptyActionListener = new ErrorView.ErrorViewListener() {
        @Override
        public void onRetry() {
            ErrorView.ErrorViewListener errorViewListener;
            FragmentActivity activity = OfferListFragment.this.getActivity();
            if (activity instanceof ErrorView.ErrorViewListener) {
                errorViewListener = (ErrorView.ErrorViewListener) activity;
            } else {
                errorViewListener = null;
            }
            if (errorViewListener != null) {
                errorViewListener.onRetry();
            }
        }
    };

    public OfferListFragment() {
        // Reads the shared instance so its class is initialised along with the fragment.
        DatabaseProvider databaseProvider = DatabaseProvider.INSTANCE;
    }

    /**
     * Bit mask defaultsMask puts defaults in place of the passed values: 1 animation 0, 2 image 0, 4 title
     * "", 8 description "", 16 button text "", 32 listener null, 64 keepList true. For example, 49
     * = 32 + 16 + 1 gives no animation, no button text and no listener.
     */
    public static void showErrorState(OfferListFragment offerListFragment, int lottieRes, int imageRes, String title, String description, String buttonText, ErrorView.ErrorViewListener listener, boolean keepList, int defaultsMask) {
        String titleOrDefault;
        String descriptionOrDefault;
        String buttonTextOrDefault;
        // Stays null unless bit 32 of defaultsMask is clear, in which case the caller's listener
        // is used.
        ErrorView.ErrorViewListener listenerOrDefault = null;
        if ((defaultsMask & 1) != 0) {
            lottieRes = 0;
        }
        if ((defaultsMask & 2) != 0) {
            imageRes = 0;
        }
        if ((defaultsMask & 4) != 0) {
            titleOrDefault = "";
        } else {
            titleOrDefault = title;
        }
        if ((defaultsMask & 8) != 0) {
            descriptionOrDefault = "";
        } else {
            descriptionOrDefault = description;
        }
        if ((defaultsMask & 16) != 0) {
            buttonTextOrDefault = "";
        } else {
            buttonTextOrDefault = buttonText;
        }
        boolean keepListOrDefault = keepList;
        if ((defaultsMask & 32) == 0) {
            listenerOrDefault = listener;
        }
        // Bit 64 overrides the keepList argument, so a caller passing 65 keeps the list whatever
        // keepList it passes.
        if ((defaultsMask & 64) != 0) {
            keepListOrDefault = true;
        }
        FragmentOfferListBinding binding = offerListFragment.binding;
        if (binding != null) {
            binding.swipeRefreshLayout.setRefreshing(false);
            ShimmerLoadingView shimmerLoadingView = binding.loadingView;
            Intrinsics.checkNotNullExpressionValue(shimmerLoadingView, "loadingView");
            shimmerLoadingView.setVisibility(View.GONE);
            OffersAdapter allOffersAdapter = offerListFragment.allOffersAdapter;
            if (allOffersAdapter != null) {
                // The error view replaces the list when the adapter has no rows or keepList is
                // false. Otherwise only the spinner and shimmer are hidden and the existing rows
                // stay, as with showEmptyState(true) over 5 loaded offers.
                if (!allOffersAdapter.hasItems() || !keepListOrDefault) {
                    RecyclerView recyclerView = binding.recyclerView;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
                    recyclerView.setVisibility(View.GONE);
                    ErrorView errorView = binding.errorView;
                    Intrinsics.checkNotNullExpressionValue(errorView, "errorView");
                    errorView.setVisibility(View.VISIBLE);
                    binding.errorView.setLottie(lottieRes);
                    binding.errorView.setImage(imageRes);
                    binding.errorView.setErrorTitle(titleOrDefault);
                    binding.errorView.setErrorDesc(descriptionOrDefault);
                    binding.errorView.setButton(buttonTextOrDefault, listenerOrDefault);
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("allOffersAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override // app.base.BaseFragment
    public void initFragmentListeners() {
        // The observers are bound to the view lifecycle owner, so they stop receiving updates when
        // the view is destroyed. Kinds 0 to 2 select the matching branch of
        // OfferListController.onChanged.
        OffersListViewModel viewModel = getViewModel();
        viewModel.refreshTrigger.observe(getViewLifecycleOwner(), new OfferListController(this, 0));
        viewModel.offersResponse.observe(getViewLifecycleOwner(), new OfferListController(this, 1));
        viewModel.offersAvailable.observe(getViewLifecycleOwner(), new OfferListController(this, 2));
    }

    @Override // app.base.BaseFragment
    public void initFragmentViews() {
    }

    public final OffersListViewModel getViewModel() {
        // The first call resolves the view model through Koin; later calls return the cached
        // instance.
        return (OffersListViewModel) this.viewModel.getValue();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with the fragment's own inflater, not the one passed in, and with no parent.
        // The layout root must be a NestedScrollView, or the casts below throw ClassCastException.
        View view = getLayoutInflater().inflate(R.layout.fragment_offer_list, (ViewGroup) null, false);
        // missingId tracks the id currently being looked up, so the exception names the first missing
        // view.
        int missingId = R.id.error_view;
        ErrorView errorView = ViewBindings.findChildViewById(view, R.id.error_view);
        if (errorView != null) {
            missingId = R.id.loading_view;
            ShimmerLoadingView shimmerLoadingView = ViewBindings.findChildViewById(view, R.id.loading_view);
            if (shimmerLoadingView != null) {
                missingId = R.id.recycler_view;
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view);
                if (recyclerView != null) {
                    missingId = R.id.swipeRefreshLayout;
                    SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(view, R.id.swipeRefreshLayout);
                    if (swipeRefreshLayout != null) {
                        this.binding = new FragmentOfferListBinding((NestedScrollView) view, errorView, shimmerLoadingView, recyclerView, swipeRefreshLayout);
                        NestedScrollView nestedScrollView = (NestedScrollView) view;
                        Intrinsics.checkNotNullExpressionValue(nestedScrollView, "binding.root");
                        return nestedScrollView;
                    }
                }
            }
        }
        // Reached when any of the four views is absent. For example, if error_view exists but
        // loading_view does not, missingId still holds R.id.loading_view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        // For logged-in users viewing ongoing or availed offers, each resume reloads from page 1,
        // including the first resume right after onViewCreated has already requested page 1. Other
        // list types keep what they have loaded.
        super.onResume();
        OffersListViewModel viewModel = getViewModel();
        Objects.requireNonNull(viewModel);
        if (UserSession.INSTANCE.isLoggedIn()) {
            OfferListType offerListType = viewModel.listType;
            if (offerListType == OfferListType.ONGOING || offerListType == OfferListType.AVAILED) {
                viewModel.pageNumber = 1;
                viewModel.loadOffers();
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Receives the tapped offer and its position, passes only the offer id on, and opens the
        // details screen in the hosting activity.
        final class OfferClickHandler extends Lambda implements Function2 {
            OfferClickHandler() {
                super(2);
            }

            @Override // kotlin.jvm.functions.Function2
            public Object invoke(Object item, Object position) {
                Offer offer = (Offer) item;
                ((Number) position).intValue();
                Intrinsics.checkNotNullParameter(offer, "offersModel");
                int offerId = offer.getOfferId();
                OfferDetailsActivity.start(OfferListFragment.this.requireActivity(), offerId);
                return Unit.INSTANCE;
            }
        }
        this.allOffersAdapter = new OffersAdapter(new OfferClickHandler());
        FragmentOfferListBinding binding = this.binding;
        if (binding != null) {
            SwipeRefreshLayout swipeRefreshLayout = binding.swipeRefreshLayout;
            // Kind 3 is never registered as an observer, so for this instance only onRefresh runs.
            swipeRefreshLayout.setOnRefreshListener(new OfferListController(this, 3));
            RecyclerView recyclerView = binding.recyclerView;
            OffersAdapter offersAdapter = this.allOffersAdapter;
            if (offersAdapter != null) {
                recyclerView.setAdapter(offersAdapter);
                recyclerView.addOnScrollListener(this.paginationListener);
                OffersListViewModel viewModel = getViewModel();
                Bundle arguments = getArguments();
                Objects.requireNonNull(viewModel);
                OfferListType argumentType = null;
                if (arguments != null) {
                    // With no arguments, or no "OFFER_LIST_TYPE" entry, the list type falls back
                    // to ALL.
                    argumentType = (OfferListType) arguments.getParcelable("OFFER_LIST_TYPE");
                }
                OfferListType listType = OfferListType.ALL;
                if (argumentType != null) {
                    listType = argumentType;
                }
                // The list type and page must be set before loadOffers, because the request is
                // started immediately.
                viewModel.listType = listType;
                viewModel.pageNumber = 1;
                viewModel.loadOffers();
                OffersAdapter offersAdapter2 = this.allOffersAdapter;
                if (offersAdapter2 != null) {
                    OfferListType adapterListType = getViewModel().listType;
                    Objects.requireNonNull(offersAdapter2);
                    Intrinsics.checkNotNullParameter(adapterListType, "offerListType");
                    // The adapter gets the same list type the view model was given above.
                    offersAdapter2.offerListType = adapterListType;
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("allOffersAdapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("allOffersAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * The flag keepList: true leaves existing rows visible, false replaces them with the empty view.
     * List types not listed below show nothing.
     */
    public final void showEmptyState(boolean keepList) {
        String description;
        String descriptionExpression;
        String title;
        String buttonText;
        ErrorView.ErrorViewListener errorViewListener;
        OfferListType offerListType = getViewModel().listType;
        switch (offerListType) {
            case ALL:
            case TRENDING:
            case HIGH_PAYING:
                String noOffersTitle = getString(R.string.no_offers_to_display);
                Intrinsics.checkNotNullExpressionValue(noOffersTitle, "getString(R.string.no_offers_to_display)");
                String noOffersDescription = getString(R.string.no_offers_to_display_description);
                Intrinsics.checkNotNullExpressionValue(noOffersDescription, "getString(R.string.no_of\u2026s_to_display_description)");
                // For ALL, TRENDING and HIGH_PAYING there is no button: the null text and listener
                // passed here are replaced through the mask by "" and null.
                showErrorState(this, 0, R.drawable.ic_no_offers, noOffersTitle, noOffersDescription, null, null, keepList, 49);
                return;
            case ONGOING:
                title = getString(R.string.no_ongoing_offers_title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.no_ongoing_offers_title)");
                description = getString(R.string.no_ongoing_offers_desc);
                descriptionExpression = "getString(R.string.no_ongoing_offers_desc)";
                Intrinsics.checkNotNullExpressionValue(description, descriptionExpression);
                buttonText = getString(R.string.explore_offers);
                Intrinsics.checkNotNullExpressionValue(buttonText, "getString(R.string.explore_offers)");
                errorViewListener = this.emptyActionListener;
                // Mask 1 drops only the animation, so the title, description, explore-offers
                // button and emptyActionListener all reach the error view.
                showErrorState(this, 0, R.drawable.ic_start_earning_rewards, title, description, buttonText, errorViewListener, keepList, 1);
                return;
            case AVAILED:
                title = getString(R.string.no_availed_offers_title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.no_availed_offers_title)");
                description = getString(R.string.no_availed_offers_desc);
                descriptionExpression = "getString(R.string.no_availed_offers_desc)";
                Intrinsics.checkNotNullExpressionValue(description, descriptionExpression);
                buttonText = getString(R.string.explore_offers);
                Intrinsics.checkNotNullExpressionValue(buttonText, "getString(R.string.explore_offers)");
                errorViewListener = this.emptyActionListener;
                showErrorState(this, 0, R.drawable.ic_start_earning_rewards, title, description, buttonText, errorViewListener, keepList, 1);
                return;
            default:
                return;
        }
    }
}
