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

/**
 * Paged offer list whose type comes from the OFFER_LIST_TYPE argument. binding is set in
 * onCreateView and allOffersAdapter in onViewCreated. Reading either before then throws.
 */
public final class OfferListFragment extends BaseFragment {
    public FragmentOfferListBinding binding;
    public OffersAdapter allOffersAdapter;
    /**
     * Synchronized lazy: the view model is resolved through Koin on first access, scoped to this
     * fragment's view model store.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelLazyProvider(this, null, null));
    public final EndlessScrollListener paginationListener = new EndlessScrollListener() {
        @Override
        public void loadNextPage() {
            OfferListFragment offerListFragment = OfferListFragment.this;
            offerListFragment.getViewModel().loadOffers();
        }
    };

    public final ErrorView.ErrorViewListener retryListener = new ErrorView.ErrorViewListener() {
        @Override
        public void onRetry() {
            OfferListFragment offerListFragment = OfferListFragment.this;
            offerListFragment.getViewModel().loadOffers();
        }
    };

    public final ErrorView.ErrorViewListener emptyActionListener = new ErrorView.ErrorViewListener() {
        // Forwards the tap to the host activity when it implements ErrorViewListener. Under any
        // other activity, or while detached, the tap does nothing.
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
     * Bit mask i3 puts defaults in place of the passed values: 1 animation 0, 2 image 0, 4 title
     * "", 8 description "", 16 button text "", 32 listener null, 64 keepList true. For example, 49
     * = 32 + 16 + 1 gives no animation, no button text and no listener.
     */
    public static void showErrorState(OfferListFragment offerListFragment, int i, int i2, String str, String str2, String str3, ErrorView.ErrorViewListener errorViewListener, boolean z, int i3) {
        String str4;
        String str5;
        String str6;
        ErrorView.ErrorViewListener errorViewListener2 = null;
        if ((i3 & 1) != 0) {
            i = 0;
        }
        if ((i3 & 2) != 0) {
            i2 = 0;
        }
        if ((i3 & 4) != 0) {
            str4 = "";
        } else {
            str4 = str;
        }
        if ((i3 & 8) != 0) {
            str5 = "";
        } else {
            str5 = str2;
        }
        if ((i3 & 16) != 0) {
            str6 = "";
        } else {
            str6 = str3;
        }
        boolean z2 = z;
        if ((i3 & 32) == 0) {
            errorViewListener2 = errorViewListener;
        }
        if ((i3 & 64) != 0) {
            z2 = true;
        }
        // The refresh spinner and shimmer always stop. If rows are shown and keepList is true,
        // nothing else changes. Otherwise the list is hidden and the error view is filled in.
        FragmentOfferListBinding binding = offerListFragment.binding;
        if (binding != null) {
            ((SwipeRefreshLayout) binding.swipeRefreshLayout).setRefreshing(false);
            ShimmerLoadingView shimmerLoadingView = (ShimmerLoadingView) binding.loadingView;
            Intrinsics.checkNotNullExpressionValue(shimmerLoadingView, "loadingView");
            shimmerLoadingView.setVisibility(8);
            OffersAdapter allOffersAdapter = offerListFragment.allOffersAdapter;
            if (allOffersAdapter != null) {
                if (!allOffersAdapter.hasItems() || !z2) {
                    RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
                    recyclerView.setVisibility(8);
                    ErrorView errorView = (ErrorView) binding.errorView;
                    Intrinsics.checkNotNullExpressionValue(errorView, "errorView");
                    errorView.setVisibility(0);
                    ((ErrorView) binding.errorView).setLottie(i);
                    ((ErrorView) binding.errorView).setImage(i2);
                    ((ErrorView) binding.errorView).setErrorTitle(str4);
                    ((ErrorView) binding.errorView).setErrorDesc(str5);
                    ((ErrorView) binding.errorView).setButton(str6, errorViewListener2);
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
        OffersListViewModel viewModel = getViewModel();
        // Observers follow the view lifecycle, so they stop receiving once the view is destroyed.
        // They read binding and allOffersAdapter, which must already be set.
        viewModel.refreshTrigger.observe(getViewLifecycleOwner(), new OfferListController(this, 0));
        viewModel.offersResponse.observe(getViewLifecycleOwner(), new OfferListController(this, 1));
        viewModel.offersAvailable.observe(getViewLifecycleOwner(), new OfferListController(this, 2));
    }

    @Override // app.base.BaseFragment
    public void initFragmentViews() {
    }

    public final OffersListViewModel getViewModel() {
        return (OffersListViewModel) this.viewModel.getValue();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The given inflater and container are not used. The layout is inflated without a parent
        // and not attached, and the returned root is attached by the fragment manager.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_offer_list, (ViewGroup) null, false);
        // i tracks the id currently being looked up, so the exception names the first missing
        // view.
        int i = R.id.error_view;
        ErrorView errorView = ViewBindings.findChildViewById(inflate, R.id.error_view);
        if (errorView != null) {
            i = R.id.loading_view;
            ShimmerLoadingView shimmerLoadingView = ViewBindings.findChildViewById(inflate, R.id.loading_view);
            if (shimmerLoadingView != null) {
                i = R.id.recycler_view;
                RecyclerView recyclerView = ViewBindings.findChildViewById(inflate, R.id.recycler_view);
                if (recyclerView != null) {
                    i = R.id.swipeRefreshLayout;
                    SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(inflate, R.id.swipeRefreshLayout);
                    if (swipeRefreshLayout != null) {
                        // The layout root must be a NestedScrollView, or this cast fails.
                        this.binding = new FragmentOfferListBinding((NestedScrollView) inflate, errorView, shimmerLoadingView, recyclerView, swipeRefreshLayout);
                        NestedScrollView nestedScrollView = (NestedScrollView) inflate;
                        Intrinsics.checkNotNullExpressionValue(nestedScrollView, "binding.root");
                        return nestedScrollView;
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        OffersListViewModel viewModel = getViewModel();
        Objects.requireNonNull(viewModel);
        // Only ONGOING and AVAILED lists reload from page 1 on each resume, and only for a
        // logged-in user. Other types keep their loaded pages.
        if (UserSession.INSTANCE.isLoggedIn()) {
            OfferListType offerListType = viewModel.listType;
            if (offerListType == OfferListType.ONGOING || offerListType == OfferListType.AVAILED) {
                viewModel.pageNumber = 1;
                viewModel.loadOffers();
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Opens the details screen for the tapped offer's id. The position argument is unboxed but
        // not used.
        final class OfferClickHandler extends Lambda implements Function2 {
            OfferClickHandler() {
                super(2);
            }

            @Override // functions.Function2
            public Object invoke(Object obj, Object obj2) {
                Offer offer = (Offer) obj;
                ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(offer, "offersModel");
                int offerId = offer.getOfferId();
                OfferDetailsActivity.start(OfferListFragment.this.requireActivity(), offerId);
                return Unit.INSTANCE;
            }
        }
        // The adapter must exist before the first load starts, since the response branches of
        // OfferListController dereference it.
        this.allOffersAdapter = new OffersAdapter(new OfferClickHandler());
        FragmentOfferListBinding binding = this.binding;
        if (binding != null) {
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) binding.swipeRefreshLayout;
            // Kind 3 does not matter here, because this instance is used only through onRefresh.
            swipeRefreshLayout.setOnRefreshListener(new OfferListController(this, 3));
            RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
            OffersAdapter offersAdapter = this.allOffersAdapter;
            if (offersAdapter != null) {
                recyclerView.setAdapter(offersAdapter);
                recyclerView.addOnScrollListener(this.paginationListener);
                OffersListViewModel viewModel = getViewModel();
                Bundle arguments = getArguments();
                Objects.requireNonNull(viewModel);
                OfferListType offerListType = null;
                if (arguments != null) {
                    offerListType = (OfferListType) arguments.getParcelable("OFFER_LIST_TYPE");
                }
                // Falls back to ALL when there are no arguments or no OFFER_LIST_TYPE entry.
                OfferListType offerListType2 = OfferListType.ALL;
                if (offerListType != null) {
                    offerListType2 = offerListType;
                }
                viewModel.listType = offerListType2;
                viewModel.pageNumber = 1;
                viewModel.loadOffers();
                OffersAdapter offersAdapter2 = this.allOffersAdapter;
                if (offersAdapter2 != null) {
                    // The adapter gets the same list type the view model was given above.
                    OfferListType offerListType3 = getViewModel().listType;
                    Objects.requireNonNull(offersAdapter2);
                    Intrinsics.checkNotNullParameter(offerListType3, "offerListType");
                    offersAdapter2.offerListType = offerListType3;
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
     * z is keepList: true leaves existing rows visible, false replaces them with the empty view.
     * List types not listed below show nothing.
     */
    public final void showEmptyState(boolean z) {
        String str;
        String str2;
        String obj;
        String obj2;
        ErrorView.ErrorViewListener errorViewListener;
        OfferListType offerListType = getViewModel().listType;
        switch (offerListType) {
            case ALL:
            case TRENDING:
            case HIGH_PAYING:
                String string = getString(R.string.no_offers_to_display);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.no_offers_to_display)");
                String string2 = getString(R.string.no_offers_to_display_description);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.no_of\u2026s_to_display_description)");
                // Mask 49 turns the null button text and listener into "" and null, so these list
                // types show no button.
                showErrorState(this, 0, R.drawable.ic_no_offers, string, string2, null, null, z, 49);
                return;
            case ONGOING:
                obj = getString(R.string.no_ongoing_offers_title);
                Intrinsics.checkNotNullExpressionValue(obj, "getString(R.string.no_ongoing_offers_title)");
                str = getString(R.string.no_ongoing_offers_desc);
                str2 = "getString(R.string.no_ongoing_offers_desc)";
                Intrinsics.checkNotNullExpressionValue(str, str2);
                obj2 = getString(R.string.explore_offers);
                Intrinsics.checkNotNullExpressionValue(obj2, "getString(R.string.explore_offers)");
                errorViewListener = this.emptyActionListener;
                // Mask 1 defaults only the animation. The button forwards to the host activity
                // through emptyActionListener.
                showErrorState(this, 0, R.drawable.ic_start_earning_rewards, obj, str, obj2, errorViewListener, z, 1);
                return;
            case AVAILED:
                obj = getString(R.string.no_availed_offers_title);
                Intrinsics.checkNotNullExpressionValue(obj, "getString(R.string.no_availed_offers_title)");
                str = getString(R.string.no_availed_offers_desc);
                str2 = "getString(R.string.no_availed_offers_desc)";
                Intrinsics.checkNotNullExpressionValue(str, str2);
                obj2 = getString(R.string.explore_offers);
                Intrinsics.checkNotNullExpressionValue(obj2, "getString(R.string.explore_offers)");
                errorViewListener = this.emptyActionListener;
                showErrorState(this, 0, R.drawable.ic_start_earning_rewards, obj, str, obj2, errorViewListener, z, 1);
                return;
            default:
                return;
        }
    }
}
