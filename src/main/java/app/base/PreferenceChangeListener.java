package app.base;

import android.content.SharedPreferences;

import app.dashboard.DashboardViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.util.UserData;
import app.util.UserSession;

import app.whatsnew.UserCardViewModel;

/**
 * One listener class serves three owners. The constructor fixes kind, so the cast of owner in each
 * branch matches.
 */
public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final int kind;
    public final Object owner;

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        switch (this.kind) {
            case 0: {
                UserViewModel viewModel = (UserViewModel) this.owner;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                UserSession userSession = UserSession.INSTANCE;
                // Keys that are unknown or null are ignored. Only login and language changes reach
                // the topic resubscribe below.
                if (!Intrinsics.areEqual(key, "IS_LOGGED_IN")) {
                    if (Intrinsics.areEqual(key, "USER_NAME") || Intrinsics.areEqual(key, "USER_EMAIL")
                            || Intrinsics.areEqual(key, "USER_PHONE")) {
                        viewModel.profileComplete.postValue(userSession.isLoggedIn());
                        return;
                    }
                    if (Intrinsics.areEqual(key, "IS_ACCOUNT_ON_HOLD")) {
                        viewModel.onHoldStatus.postValue(userSession.isOnHold());
                        return;
                    }
                    if (Intrinsics.areEqual(key, "IS_ACCOUNT_SUSPENDED")) {
                        viewModel.suspendedStatus.postValue(userSession.isUserDisabled());
                        return;
                    }
                    if (Intrinsics.areEqual(key, "WALLET_BALANCE_IN_VELVALIN")) {
                        // parseDouble throws on an empty or non-numeric balance, and nothing here
                        // catches it.
                        viewModel.walletBalance.postValue(Double.parseDouble(userSession.getWalletBalance()));
                        return;
                    }
                    if (!Intrinsics.areEqual(key, "SELECTED_LANGUAGE")) {
                        if (!Intrinsics.areEqual(key, "IS_SESSION_EXPIRED")) {
                            return;
                        }
                        viewModel.sessionExpired.postValue(userSession.isSessionExpired());
                        return;
                    }
                } else {
                    // A login change updates both LiveData and then falls through to resubscribe
                    // the language topic.
                    viewModel.loginStatus.postValue(userSession.isLoggedIn());
                    viewModel.loggedIn.postValue(userSession.isLoggedIn());
                }
                viewModel.subscribeToLanguageTopic();
                return;
            }
            case 1: {
                DashboardViewModel dashboardViewModel = (DashboardViewModel) this.owner;
                Intrinsics.checkNotNullParameter(dashboardViewModel, "this$0");
                UserSession userSession = UserSession.INSTANCE;
                // A new reward time restarts the timer. A login change runs the refresh work only
                // when the user is now logged in, so a logout does nothing here.
                if (Intrinsics.areEqual(key, "NEXT_REWARD_TIME")) {
                    dashboardViewModel.startRewardTimer();
                } else if (Intrinsics.areEqual(key, "IS_LOGGED_IN") && userSession.isLoggedIn()) {
                    UserData.INSTANCE.refreshUserBalance();
                    dashboardViewModel.updateFcmToken();
                    dashboardViewModel.loadDailyRewardsStatus();
                }
                return;
            }
            default: {
                UserCardViewModel userCardViewModel = (UserCardViewModel) this.owner;
                Intrinsics.checkNotNullParameter(userCardViewModel, "this$0");
                // Fires on both login and logout.
                if (Intrinsics.areEqual(key, "IS_LOGGED_IN")) {
                    userCardViewModel.refresh();
                }
                return;
            }
        }
    }

    public PreferenceChangeListener(UserViewModel owner) {
        this.kind = 0;
        this.owner = owner;
    }

    public PreferenceChangeListener(DashboardViewModel owner) {
        this.kind = 1;
        this.owner = owner;
    }

    public PreferenceChangeListener(UserCardViewModel owner) {
        this.kind = 2;
        this.owner = owner;
    }
}
