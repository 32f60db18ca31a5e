/*
 * Builds the home screen. onCreateView inflates the layout and binds every required view into a
 * FragmentHomeBinding by hand, and onViewCreated then fills three tabbed offer pages, a card pager
 * in the collapsing header and a four-column grid of shortcut options. initFragmentListeners
 * connects LiveData from the lazily resolved HomeViewModel to HomeCallbacks instances, each told
 * apart by a number, and initFragmentViews wires header clicks. The binding field is the shared
 * state for all of this, so onCreateView must have set it before any other method here runs.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.base.BaseFragment;

import com.approx.white.digicoinz.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.velvalin.freemoney.pro.model.AdditionalOptionsModel;
import com.velvalin.freemoney.pro.model.OfferListType;
import com.velvalin.freemoney.pro.ui.dailytask.activity.DailyTaskActivity;
import com.velvalin.freemoney.pro.ui.news.activity.NewsActivity;
import com.velvalin.freemoney.pro.ui.roulette.activity.RouletteActivity;
import com.velvalin.freemoney.pro.view.avatar.UserProfileAvatar;
import com.velvalin.freemoney.pro.view.wallet.ErrorView;

import databinding.DashBoardContentBinding;
import databinding.FragmentHomeBinding;

import app.dispatch.CallbackDispatcher;

import failure.FailureHandler;

import hometoolbar.HomeToolbarAdapter;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;

import androidx.core.os.BundleKt;
import androidx.viewbinding.ViewBindings;

import kotlin.LazyKt;

import pager.FragmentListPagerAdapter;

import offers3.OfferListFragment;

import options.AdditionalOptionsHandler;

import rewards.RewardsFragment;

import home2.UserCardFragment;

import app.util.AppUtils;
import app.util.SpaceItemDecoration;
import app.util.UserSession;

import app.verification.PhoneEntryFragment;

import home.HomeViewModel;

public final class HomeFragment extends BaseFragment {

    /**
     * Null until onCreateView succeeds; onViewCreated, initFragmentViews and PagerNudgeRunnable
     * dereference it without checks.
     */
    public FragmentHomeBinding binding;

    /**
     * Pages in tab order: index 0 ALL, 1 TRENDING, 2 HIGH_PAYING. The list outlives the view, so
     * onViewCreated clears it before refilling.
     */
    public final ArrayList<Fragment> offerPages = new ArrayList<>();

    public static final int PAGE_TRANSLATION_UNUSED = 0;

    /**
     * Assigned in onViewCreated each time the view is built.
     */
    public HomeToolbarAdapter homeToolbarAdapter;

    /**
     * Resolved on the first getValue through HomeViewModelInitializer, with this fragment as store
     * owner; SYNCHRONIZED mode runs the initializer at most once even under concurrent first
     * access.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new HomeViewModelInitializer(this, null, null));
    /**
     * Keeps insertion order and drops a second add of the same instance; like offerPages it is
     * cleared on each view creation.
     */
    public final LinkedHashSet<Fragment> toolbarCards = new LinkedHashSet<>();

    @Override
    public @NonNull View onCreateView(@NonNull LayoutInflater inflater,
                                                        ViewGroup container, Bundle savedInstanceState) {
        // Uses the fragment's own inflater with no parent, so the passed container and inflater
        // are ignored.
        View rootView = getLayoutInflater().inflate(R.layout.fragment_home, null, false);
        int id;
        // Binds every required view; the first one missing is reported by its resource name.
        missingId: {
            id = R.id.additionalOptions;
            // A missing view breaks out of the labelled block with id still holding its resource
            // ID, which the throw at the end turns into a name.
            RecyclerView additionalOptions = ViewBindings.findChildViewById(rootView, id);
            if (additionalOptions == null) {
                break missingId;
            }
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.body;
            ConstraintLayout body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }
            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }
            id = R.id.error_view;
            ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }
            id = R.id.homeToolbar;
            ViewPager2 homeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (homeToolbar == null) {
                break missingId;
            }
            id = R.id.offersTabLayout;
            TabLayout offersTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (offersTabLayout == null) {
                break missingId;
            }
            id = R.id.offersViewPager;
            ViewPager2 offersViewPager = ViewBindings.findChildViewById(rootView, id);
            if (offersViewPager == null) {
                break missingId;
            }
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The dashboard children are searched inside toolbar, not rootView, and a miss there
            // is reported through toolbarId by the inner throw.
            int toolbarId;
            missingToolbarId: {
                toolbarId = R.id.avatarView;
                UserProfileAvatar avatarView = ViewBindings.findChildViewById(toolbar, toolbarId);
                if (avatarView == null) {
                    break missingToolbarId;
                }
                toolbarId = R.id.titleTextView;
                AppCompatTextView titleTextView = ViewBindings.findChildViewById(toolbar, toolbarId);
                if (titleTextView == null) {
                    break missingToolbarId;
                }
                toolbarId = R.id.totalEarningTextView;
                AppCompatTextView totalEarningTextView = ViewBindings.findChildViewById(toolbar, toolbarId);
                if (totalEarningTextView == null) {
                    break missingToolbarId;
                }
                toolbarId = R.id.userDetailsFlow;
                Flow userDetailsFlow = ViewBindings.findChildViewById(toolbar, toolbarId);
                if (userDetailsFlow == null) {
                    break missingToolbarId;
                }
                toolbarId = R.id.userDetailsLayout;
                ConstraintLayout userDetailsLayout = ViewBindings.findChildViewById(toolbar, toolbarId);
                if (userDetailsLayout == null) {
                    break missingToolbarId;
                }
                toolbarId = R.id.walletBalanceTextView;
                AppCompatTextView walletBalanceTextView = ViewBindings.findChildViewById(toolbar, toolbarId);
                if (walletBalanceTextView == null) {
                    break missingToolbarId;
                }
                toolbarId = R.id.walletIcon;
                AppCompatImageView walletIcon = ViewBindings.findChildViewById(toolbar, toolbarId);
                if (walletIcon == null) {
                    break missingToolbarId;
                }
                toolbarId = R.id.walletLayout;
                ConstraintLayout walletLayout = ViewBindings.findChildViewById(toolbar, toolbarId);
                if (walletLayout == null) {
                    break missingToolbarId;
                }
                DashBoardContentBinding toolbarBinding = new DashBoardContentBinding((ConstraintLayout) toolbar,
                        avatarView, titleTextView, totalEarningTextView, userDetailsFlow, userDetailsLayout,
                        walletBalanceTextView, walletIcon, walletLayout, 0);
                // Looked up in rootView, so a miss breaks to the outer label and is reported
                // through id, even though the check sits in the inner block.
                id = R.id.toolbarCollapsed;
                MaterialToolbar toolbarCollapsed = ViewBindings.findChildViewById(rootView, id);
                if (toolbarCollapsed == null) {
                    break missingId;
                }
                // The cast assumes the layout root is a CoordinatorLayout; any other root throws
                // ClassCastException here.
                CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;
                binding = new FragmentHomeBinding(rootLayout, additionalOptions, appBarLayout, body,
                        collapsingToolbar, errorView, homeToolbar, offersTabLayout, offersViewPager,
                        toolbarBinding, toolbarCollapsed);
                return rootLayout;
            }
            throw new NullPointerException("Missing required view with ID: "
                    .concat(toolbar.getResources().getResourceName(toolbarId)));
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without clearing, recreating the view while the fragment survives, for example on return
        // from the back stack, would append a second set of pages and cards.
        offerPages.clear();
        toolbarCards.clear();

        binding.appBarLayout.setVisibility(View.VISIBLE);

        // Each page differs only in the OfferListType passed under the "OFFER_LIST_TYPE" argument
        // key.
        Fragment allOffersFragment = new OfferListFragment();
        allOffersFragment.setArguments(BundleKt.bundleOf(new Pair<>("OFFER_LIST_TYPE", OfferListType.ALL)));
        offerPages.add(allOffersFragment);
        Fragment trendingOffersFragment = new OfferListFragment();
        trendingOffersFragment.setArguments(BundleKt.bundleOf(new Pair<>("OFFER_LIST_TYPE", OfferListType.TRENDING)));
        offerPages.add(trendingOffersFragment);
        Fragment highPayingOffersFragment = new OfferListFragment();
        highPayingOffersFragment.setArguments(BundleKt.bundleOf(new Pair<>("OFFER_LIST_TYPE", OfferListType.HIGH_PAYING)));
        offerPages.add(highPayingOffersFragment);

        FragmentListPagerAdapter offersPagerAdapter = new FragmentListPagerAdapter(offerPages, this, 1);

        binding.offersViewPager.setAdapter(offersPagerAdapter);

        // HomeCallbacks kind 6 serves as the tab configuration strategy; attach creates one tab
        // per adapter page, so the tab count follows the size of offerPages.
        new TabLayoutMediator(binding.offersTabLayout, binding.offersViewPager,
                new HomeCallbacks(this, 6)).attach();

        // Receives the binding so it can change views as the collapsing header scrolls.
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(binding));

        // The header pager currently holds one card.
        toolbarCards.add(new UserCardFragment());
        homeToolbarAdapter = new HomeToolbarAdapter(toolbarCards, this);
        // Keeps one page on each side of the current one created.
        binding.homeToolbar.setOffscreenPageLimit(1);
        ViewPager2 pager = binding.homeToolbar;
        pager.setAdapter(homeToolbarAdapter);
        float nextItemVisible = getResources().getDimension(R.dimen.viewPagerNextItemVisible);
        // The offset is the item margin plus the visible slice of the next card: a 16 px margin
        // and a 24 px slice give 40 px for PagerTransformer.
        float offsetPx = getResources().getDimension(R.dimen.viewPagerItemHorizontalMargin) + nextItemVisible;
        PagerTransformer transformer = new PagerTransformer(offsetPx);
        pager.setPageTransformer(transformer);
        // Uses the same margin dimension as the transformer offset, so the spacing and the shift
        // stay consistent.
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(getContext(), R.dimen.viewPagerItemHorizontalMargin);
        pager.addItemDecoration(itemDecoration);

        // The shortcut list gets its adapter here; HomeCallbacks kind 1 hands it the options.
        RecyclerView additionalOptions = binding.additionalOptions;
        // Four shortcut options per row.
        additionalOptions.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The handler is a field initialized at construction, so it already exists when this runs.
        additionalOptions.setAdapter(additionalOptionsHandler);
    }

    /**
     * Every observer is bound to the view lifecycle, so all of them detach when the view is
     * destroyed and are added again on the next view. Kinds 0 to 5 and 7 choose what HomeCallbacks
     * does with each stream; login updates go to CallbackDispatcher together with the view model,
     * and session expiry goes to the shared FailureHandler.
     */
    @Override
    public void initFragmentListeners() {
        HomeViewModel viewModel = getViewModel();
        viewModel.loginUpdates.observe(getViewLifecycleOwner(), new CallbackDispatcher(this, viewModel));
        viewModel.loginStatusUpdates.observe(getViewLifecycleOwner(), new HomeCallbacks(this, 0));
        viewModel.sessionExpiryUpdates.observe(getViewLifecycleOwner(), FailureHandler.INSTANCE);
        viewModel.additionalOptions.observe(getViewLifecycleOwner(), new HomeCallbacks(this, 1));
        viewModel.profileUpdates.observe(getViewLifecycleOwner(), new HomeCallbacks(this, 2));
        viewModel.onHoldUpdates.observe(getViewLifecycleOwner(), new HomeCallbacks(this, 3));
        viewModel.suspendedUpdates.observe(getViewLifecycleOwner(), new HomeCallbacks(this, 4));
        viewModel.balanceUpdates.observe(getViewLifecycleOwner(), new HomeCallbacks(this, 5));
        viewModel.whatsNewData.observe(getViewLifecycleOwner(), new HomeCallbacks(this, 7));
    }

    @Override
    public void initFragmentViews() {
        // Kind 0 handles taps on the user details group, kind 1 taps on the avatar.
        binding.toolbar.userDetailsFlow.setOnClickListener(new HomeClickListener(this, 0));
        binding.toolbar.avatarView.setOnClickListener(new HomeClickListener(this, 1));
    }

    // Opens the screen for the tapped additional option; options that need an account
    // show the phone entry dialog to signed-out users instead.
    public final AdditionalOptionsHandler additionalOptionsHandler = new AdditionalOptionsHandler(item -> {
        // Items arrive untyped; anything other than an AdditionalOptionsModel throws
        // ClassCastException.
        AdditionalOptionsModel additionalOptionsModel = (AdditionalOptionsModel) item;
        FragmentManager fragmentManager;
        // fragmentManager is assigned only in SpinWin and DailyTask, and only their break on a
        // signed-out session reaches the phone entry dialog below the switch.
        switch (additionalOptionsModel.getItemType()) {
            case SpinWin:
                fragmentManager = getParentFragmentManager();
                if (!UserSession.INSTANCE.isLoggedIn()) {
                    break;
                }
                RouletteActivity.start(getContext());
                return Unit.INSTANCE;
            case DailyTask: {
                fragmentManager = getParentFragmentManager();
                if (!UserSession.INSTANCE.isLoggedIn()) {
                    break;
                }
                Context context = getContext();
                Intent dailyTaskActivityIntent = new Intent(context, DailyTaskActivity.class);
                // With a detached fragment the context is null, so nothing starts and the tap is
                // ignored.
                if (context != null) {
                    context.startActivity(dailyTaskActivityIntent);
                }
                return Unit.INSTANCE;
            }
            case Games: {
                // Shown whether or not the user is signed in.
                RewardsFragment rewardsFragment = new RewardsFragment();
                rewardsFragment.show(getParentFragmentManager(), rewardsFragment.getTag());
                return Unit.INSTANCE;
            }
            case News: {
                Context context = getContext();
                if (context != null) {
                    AppUtils.startActivity(context, NewsActivity.class, null, null, 6);
                }
                return Unit.INSTANCE;
            }
            // Any other option type does nothing.
            default:
                return Unit.INSTANCE;
        }
        // Reached only from the SpinWin or DailyTask break when no session is active.
        PhoneEntryFragment phoneEntryFragment = new PhoneEntryFragment();
        // The referral model is passed explicitly as null.
        phoneEntryFragment.setArguments(BundleKt.bundleOf(new Pair<>("REFERRAL_VALIDITY_MODEL", null)));
        phoneEntryFragment.show(fragmentManager, phoneEntryFragment.getTag());
        return Unit.INSTANCE;
    });

    /**
     * Runs each time the screen returns to the foreground, so the daily task count is reloaded
     * after leaving another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        getViewModel().loadDailyTasksCount();
    }

    /**
     * The first call triggers resolution through the lazy field; later calls return the same
     * instance.
     */
    public final HomeViewModel getViewModel() {
        return (HomeViewModel) viewModel.getValue();
    }

}
