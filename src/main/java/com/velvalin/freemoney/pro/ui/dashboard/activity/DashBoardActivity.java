/*
 * Main screen that ties a bottom navigation bar to a single fragment container and observes the
 * dashboard view model. The binding is set in bindActivityLayout and then used by
 * initActivityViews and showTab. initActivityViews connects the header views to
 * DashBoardClickListener and connects each LiveData to DashBoardStateObserver or
 * CallbackDispatcher. The login and error-view callbacks either restart the activity or switch
 * back to the home tab.
 */
package com.velvalin.freemoney.pro.ui.dashboard.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.view.wallet.ErrorView;

import app.base.BaseActivity;
import app.dashboard.DashboardViewModel;
import app.dispatch.CallbackDispatcher;
import app.home.HomeFragment;
import app.referral2.LoginFlowCallback;
import app.util.ActivityUtils;
import dashboard.handlers.DashBoardClickListener;
import dashboard.handlers.DashBoardStateObserver;
import di.KoinResolver;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import offers.MyOffersFragment;
import referral.ReferralFragment;
import settings.SettingsFragment;
import viewbinding.ActivityDashBoardBinding;

/**
 * The dashboard: a header with the user, the wallet balance and the daily-reward gift box over
 * four tabs (home first, my offers, refer and earn, settings). It hosts the login sheets and
 * restarts once a login completes; an empty offer list's "Explore offers" leads back home.
 */
public final class DashBoardActivity extends BaseActivity implements LoginFlowCallback, ErrorView.ErrorViewListener {

    /**
     * Set in bindActivityLayout. showTab and initActivityViews read it, so both require that bind
     * to have run first.
     */
    public ActivityDashBoardBinding binding;

    /**
     * Koin resolves the view model on the first getViewModel call and the result is cached.
     * SYNCHRONIZED makes simultaneous first reads resolve only once.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            () -> KoinResolver.resolveViewModel(this, null, Reflection.getOrCreateKotlinClass(DashboardViewModel.class), null));

    public static void start(Context context) {
        Intent intent = new Intent(context, DashBoardActivity.class);
        // NEW_TASK together with CLEAR_TASK clears every activity in the task, so the dashboard
        // becomes the only screen and back leaves the app. It also allows starting from a
        // non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);
        // On recreation the fragment manager restores whichever tab was showing, so home is forced
        // only on first creation. showTab already needs the binding at this point.
        if (savedInstanceState == null) {
            showTab(R.id.tab_home);
        }
    }

    @Override
    public void bindActivityLayout() {
        binding = ActivityDashBoardBinding.bind(findViewById(R.id.dashboardRoot));
    }

    @Override
    public void initActivityViews() {
        // The second argument tells the shared listener which view was tapped: 0 the wallet, 1 the
        // avatar, 2 the daily reward.
        binding.content.walletLayout.setOnClickListener(new DashBoardClickListener(this, 0));
        binding.content.avatarView.setOnClickListener(new DashBoardClickListener(this, 1));
        binding.dailyReward.setOnClickListener(new DashBoardClickListener(this, 2));
        // Each selection builds a fresh fragment, so switching away from a tab and back does not
        // keep the earlier tab's state.
        binding.bottomNavigation.setOnItemSelectedListener(item -> {
            showTab(item.getItemId());
            return true;
        });

        DashboardViewModel vm = getViewModel();
        // Observers are bound to this activity's lifecycle. The index tells DashBoardStateObserver
        // which of the seven states it is handling.
        vm.getManualUpdateLiveData().observe(this, new DashBoardStateObserver(this, 0));
        vm.walletBalance.observe(this, new DashBoardStateObserver(this, 1));
        vm.onHoldStatus.observe(this, new DashBoardStateObserver(this, 2));
        vm.suspendedStatus.observe(this, new DashBoardStateObserver(this, 3));
        vm.loggedIn.observe(this, new DashBoardStateObserver(this, 4));
        vm.getRewardAvailable().observe(this, new DashBoardStateObserver(this, 5));
        vm.sessionExpired.observe(this, new DashBoardStateObserver(this, 6));
        // The login status goes to CallbackDispatcher, which receives the view model along with
        // the activity.
        vm.loginStatus.observe(this, new CallbackDispatcher(this, vm));
    }

    /** Shows the tab's screen; home has its own header, so the dashboard's is hidden there. */
    public void showTab(int itemId) {
        Fragment fragment;
        if (itemId == R.id.tab_my_offers) {
            fragment = new MyOffersFragment();
        } else if (itemId == R.id.tab_refer) {
            fragment = new ReferralFragment();
        } else if (itemId == R.id.tab_settings) {
            fragment = new SettingsFragment();
        } else {
            // Any id not matched above, tab_home included, falls through to home.
            fragment = new HomeFragment();
        }
        // For example, tab_refer gives ReferralFragment, so the dashboard header is visible, while
        // home hides it.
        binding.content.root.setVisibility(fragment instanceof HomeFragment ? View.GONE : View.VISIBLE);
        // Replace removes the previous tab's fragment without adding a back-stack entry, so back
        // does not step through tabs.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
    }

    /** A login finished in one of the sheets: every screen reloads for the signed-in user. */
    @Override
    public void onDone() {
        // The second argument is passed to ActivityUtils.restartActivity as false.
        ActivityUtils.restartActivity(this, false);
    }

    /** "Explore offers" from an empty offer list: back to the home tab and its offers. */
    @Override
    public void onRetry() {
        // Setting the selected item fires the navigation listener set in initActivityViews, which
        // calls showTab with the home id.
        binding.bottomNavigation.setSelectedItemId(R.id.tab_home);
    }

    public final DashboardViewModel getViewModel() {
        // The raw Lazy holds DashboardViewModel, the class resolved in the initializer above, so
        // this cast matches it.
        return (DashboardViewModel) viewModel.getValue();
    }
}
