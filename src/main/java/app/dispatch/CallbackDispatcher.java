/*
 * Routes many unrelated callbacks through a single class: each constructor stores a kind tag plus
 * two captured objects, and the matching callback method casts them back and acts on them. The
 * work covers several areas: upload bookkeeping in an event store, chaining two deferred handlers,
 * completing a task source, and the LiveData observers that drive the phone, OTP, daily-task,
 * dashboard, home, offer and referral screens. It also covers one-shot event forwarding, the
 * wheel-stop reaction and recording the status of a remote config fetch. Instances hold no mutable
 * state; all three fields are final and set once. The observer switch lists kinds 5 to 11
 * explicitly and lets its default branch serve kind 13.
 */
package app.dispatch;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.os.BundleKt;
import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import app.adapters.DailyTaskAdapter;
import analytics.AnalyticsTracker;
import app.dailytasks.DailyTasksFragment;
import app.dailytask.viewmodel.DailyTasksViewModel;
import app.dashboard.DashboardViewModel;
import app.home.HomeFragment;
import app.offer.detail.OfferDetailsFragment;
import app.referral2.LoginFlowCallback;
import app.roulette.RouletteFragment;
import app.verification.OtpEntryFragment;
import app.verification.PhoneEntryFragment;
import app.verification.SignUpFragment;
import authentication.viewmodel.AuthenticationViewModel;
import databinding.FragmentHomeBinding;
import databinding.FragmentRouletteBinding;
import p3.FragmentPhoneEntryBinding;
import app.roulette.RouletteRewardFragment;
import com.velvalin.freemoney.pro.model.SpinReward;
import p3.FragmentOtpEntryBinding;
import databinding.FragmentReferralBinding;
import home.HomeViewModel;
import offerdetails.OfferDetailsViewModel;
import referral.ReferralFragment;
import app.referral.ReferralViewModel;
import app.util.AppUtils;
import app.util.SingleLiveEvent;
import app.util.UserSession;
import viewbinding.ActivityDashBoardBinding;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.model.CtaActions;
import com.velvalin.freemoney.pro.model.CtaResponseModel;
import com.velvalin.freemoney.pro.model.ErrorResponse;
import com.velvalin.freemoney.pro.model.ListItemUpdates;
import com.velvalin.freemoney.pro.model.NetworkResponse;
import com.velvalin.freemoney.pro.model.ReferAndEarnEnum;
import com.velvalin.freemoney.pro.model.ReferralCodeModel;
import com.velvalin.freemoney.pro.model.ReferralValidityModel;
import com.velvalin.freemoney.pro.model.UserResponseModel;
import com.velvalin.freemoney.pro.ui.dashboard.activity.DashBoardActivity;
import com.velvalin.freemoney.pro.view.PrimaryActionButton;
import com.velvalin.freemoney.pro.view.avatar.UserProfileAvatar;
import com.velvalin.freemoney.pro.view.loaders.HorizontalLoadingView;
import com.velvalin.freemoney.pro.view.loaders.VerticalLoadingView;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.Objects;

/**
 * Each instance serves exactly one of the implemented callbacks, chosen by kind: 0 and 1 for execute(),
 * 2 for handle(), 3 for onSchedule(), 4 for then(), and 5 through 13 for onChanged. The runtime types of first and
 * second depend on kind, so calling a method that does not match the constructor fails with a
 * ClassCastException at the first cast.
 */
public final class CallbackDispatcher
        implements u4.SynchronizationGuard.CriticalSection,
        g9.Deferred.DeferredHandler,
        j4.TransportScheduleCallback,
        com.google.android.gms.tasks.Continuation,
        Observer,
        com.bluehomestudio.luckywheel.OnLuckyWheelReachTheTarget {
    // Selects which of the callbacks below this instance serves; set by the constructor.
    public final int kind;
    /**
     * Captured object whose type follows kind: an uploader for 0 and 1, a handler for 2, a task
     * source for 3, a config fetcher for 4, a screen or view model for 5 to 11, a roulette
     * fragment for 12, and a live event for 13.
     */
    public final Object first;
    /**
     * Partner of first, cast in the same callback; for kind 12 it is a binding that onReachTarget
     * never reads.
     */
    public final Object second;

    @Override
    public Object execute() {
        // Only kind 0 has its own label, so kind 1 and any other tag reach the default branch.
        switch (kind) {
            case 0:
                ((Uploader) first).eventStore.recordSuccess((Iterable) second);
                return null;
            default:
                Uploader uploader = (Uploader) first;
                // Maps a log source key to the number of events dropped for it.
                Map<String, Integer> droppedCounts = (Map) second;
                // Fails with a NullPointerException here if no uploader was captured, before any
                // entry is read.
                Objects.requireNonNull(uploader);
                // Records one drop per entry and nothing for an empty map. For example, {"a"=3,
                // "b"=1} makes two calls: 3 events for "a" and 1 for "b", both with the same
                // reason.
                for (Map.Entry<String, Integer> entry : droppedCounts.entrySet()) {
                    // The argument order is count, reason, then the map key as the log source.
                    uploader.clientHealthMetricsStore.recordLogEventDropped(entry.getValue(), q4.LogEventDropped.Reason.INVALID_PAYLOD, entry.getKey());
                }
                return null;
        }
    }

    /**
     * Kind 0 serves the explicit case of execute().
     */
    public CallbackDispatcher(Uploader uploader, Iterable events) {
        this.kind = 0;
        this.first = uploader;
        this.second = events;
    }

    /**
     * Kind 1 is served by the default branch of execute().
     */
    public CallbackDispatcher(Uploader uploader, Map droppedCounts) {
        this.kind = 1;
        this.first = uploader;
        this.second = droppedCounts;
    }

    @Override
    public void handle(g9.Provider provider) {
        // Forwards the same provider to first and then to second. If first throws, second is never
        // called.
        g9.Deferred.DeferredHandler firstHandler = (g9.Deferred.DeferredHandler) this.first;
        // This class is itself a DeferredHandler, so a kind-2 instance can be passed as primary to
        // another one. The chain then calls three handlers in order.
        g9.Deferred.DeferredHandler secondHandler = (g9.Deferred.DeferredHandler) this.second;
        firstHandler.handle(provider);
        secondHandler.handle(provider);
    }

    /**
     * Kind 2 stores two handlers that are run in order against one provider.
     */
    public CallbackDispatcher(g9.Deferred.DeferredHandler primary, g9.Deferred.DeferredHandler secondary) {
        this.kind = 2;
        this.first = primary;
        this.second = secondary;
    }

    @Override
    public void onSchedule(Exception error) {
        TaskCompletionSource tcs = (TaskCompletionSource) this.first;
        k8.CrashlyticsReportWithSessionId report = (k8.CrashlyticsReportWithSessionId) this.second;
        // Completes the captured task source exactly once. It uses the error when one is given;
        // otherwise it uses the report captured at construction.
        if (error != null) {
            // The try* calls do nothing and do not throw when the source has already completed, so
            // a repeated callback leaves the first outcome in place.
            tcs.trySetException(error);
        } else {
            tcs.trySetResult(report);
        }
    }

    /**
     * Kind 3 stores the task source together with the report it is completed with on success.
     */
    public CallbackDispatcher(TaskCompletionSource tcs, k8.CrashlyticsReportWithSessionId report) {
        this.kind = 3;
        this.first = tcs;
        this.second = report;
    }

    // Observer
    @Override
    public void onChanged(Object value) {
        // Only case 10 assigns this; it stays null when the action does not match or no link is
        // present.
        Uri targetUri = null;
        // Value is the observed LiveData item, and its type depends on kind: a NetworkResponse, a
        // ListItemUpdates, a Boolean or a CtaActions.
        switch (kind) {
            case 5:
                PhoneEntryFragment phoneFragment = (PhoneEntryFragment) this.first;
                AuthenticationViewModel authVm = (AuthenticationViewModel) this.second;
                NetworkResponse sendOtpResponse = (NetworkResponse) value;
                // Each check throws a NullPointerException naming the parameter when the captured
                // object is null.
                Intrinsics.checkNotNullParameter(phoneFragment, "this$0");
                Intrinsics.checkNotNullParameter(authVm, "$this_with");
                FragmentPhoneEntryBinding phoneBinding = phoneFragment.binding;
                // A null binding means the view is not available; the call throws before any
                // widget is touched.
                if (phoneBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // While the OTP request runs, only the action button shows progress.
                if (sendOtpResponse instanceof NetworkResponse.Loading) {
                    phoneBinding.actionButton.setLoading(true);
                } else if (sendOtpResponse instanceof NetworkResponse.Success) {
                    phoneBinding.actionButton.setLoading(false);
                    // Phone number, resend delay and referral validity come from the captured view
                    // model at the moment of success.
                    String phone = authVm.phoneNumber;
                    long resendAfterSeconds = authVm.resendOtpAt;
                    ReferralValidityModel referralValidity = authVm.referralValidity;
                    Intrinsics.checkNotNullParameter(phone, "mobileNumber");
                    OtpEntryFragment otpSheet = new OtpEntryFragment();
                    // The sheet receives the number, the referral validity and the resend delay,
                    // the last one boxed as a Long.
                    otpSheet.setArguments(BundleKt.bundleOf(new Pair[]{new Pair("MOBILE_NUMBER", phone), new Pair("REFERRAL_VALIDITY_MODEL", referralValidity), new Pair("RESEND_OTP_AFTER_SECONDS", Long.valueOf(resendAfterSeconds))}));
                    // The sheet is shown through the parent fragment manager rather than this
                    // fragment's child manager.
                    otpSheet.show(phoneFragment.getParentFragmentManager(), otpSheet.getTag());
                    // The phone screen is reset after the sheet opens.
                    phoneFragment.initFragmentViews();
                } else if (sendOtpResponse instanceof NetworkResponse.NetworkError) {
                    phoneBinding.actionButton.setLoading(false);
                    ErrorResponse error = ((NetworkResponse.NetworkError) sendOtpResponse).getError();
                    // A toast appears only when both the error object and its message are
                    // non-null; otherwise the error passes silently once the button stops loading.
                    if (error != null) {
                        String msg = error.getError();
                        if (msg != null) {
                            AppUtils.showToast(phoneFragment, msg, Toast.LENGTH_SHORT);
                            return;
                        }
                    }
                }
                return;
            case 6:
                OtpEntryFragment otpFragment = (OtpEntryFragment) this.first;
                AuthenticationViewModel otpAuthVm = (AuthenticationViewModel) this.second;
                NetworkResponse verifyOtpResponse = (NetworkResponse) value;
                Intrinsics.checkNotNullParameter(otpFragment, "this$0");
                Intrinsics.checkNotNullParameter(otpAuthVm, "$this_with");
                FragmentOtpEntryBinding otpBinding = otpFragment.binding;
                if (otpBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The keypad is hidden while verification runs, so digits cannot be entered until
                // a result arrives.
                if (verifyOtpResponse instanceof NetworkResponse.Loading) {
                    View keypad = otpBinding.numericKeypad;
                    Intrinsics.checkNotNullExpressionValue(keypad, "numericKeypad");
                    // The keypad and the loader are always toggled as a pair, so exactly one of
                    // them shows.
                    keypad.setVisibility(View.GONE);
                    VerticalLoadingView loader = otpBinding.loadingView;
                    Intrinsics.checkNotNullExpressionValue(loader, "loadingView");
                    loader.setVisibility(View.VISIBLE);
                    String loadingText = otpFragment.getString(R.string.loading);
                    Intrinsics.checkNotNullExpressionValue(loadingText, "getString(R.string.loading)");
                    loader.setLoadingTitle(loadingText);
                } else if (verifyOtpResponse instanceof NetworkResponse.Success) {
                    View keypad = otpBinding.numericKeypad;
                    Intrinsics.checkNotNullExpressionValue(keypad, "numericKeypad");
                    keypad.setVisibility(View.VISIBLE);
                    VerticalLoadingView loader = otpBinding.loadingView;
                    Intrinsics.checkNotNullExpressionValue(loader, "loadingView");
                    loader.setVisibility(View.GONE);
                    // The newUser flag of the returned user picks the path: new users go to
                    // sign-up, and existing users are logged in.
                    if (((UserResponseModel) ((NetworkResponse.Success) verifyOtpResponse).getValue()).getNewUser()) {
                        // Phone and code are read from the fragment's own view model, while the
                        // referral validity is read from the captured one.
                        String phone = otpFragment.getViewModel().phoneNumber;
                        String otp = otpFragment.getViewModel().otp;
                        ReferralValidityModel referralValidity = otpAuthVm.referralValidity;
                        Intrinsics.checkNotNullParameter(phone, "mobileNumber");
                        Intrinsics.checkNotNullParameter(otp, "otp");
                        SignUpFragment signUpFragment = new SignUpFragment();
                        // The sign-up sheet receives the number, the entered code and the referral
                        // validity.
                        signUpFragment.setArguments(BundleKt.bundleOf(new Pair[]{new Pair("MOBILE_NUMBER", phone), new Pair("OTP", otp), new Pair("REFERRAL_VALIDITY_MODEL", referralValidity)}));
                        signUpFragment.show(otpFragment.getParentFragmentManager(), signUpFragment.getTag());
                    } else {
                        // The view model is only null-checked here, and a null one throws before
                        // the analytics event is logged.
                        AuthenticationViewModel loginVm = otpFragment.getViewModel();
                        Objects.requireNonNull(loginVm);
                        // The "logged_in" event carries the user id held by the current session.
                        String userId = UserSession.INSTANCE.getUserId();
                        Bundle analyticsBundle = new Bundle();
                        analyticsBundle.putString("user_id", userId);
                        AnalyticsTracker.analytics.logEvent("logged_in", analyticsBundle);
                        LoginFlowCallback loginFlowCallback = otpFragment.navigator;
                        // With no navigator set, the login is logged but no navigation follows.
                        if (loginFlowCallback != null) {
                            loginFlowCallback.onDone();
                        }
                    }
                    // Runs after both the sign-up and the login paths, once the sheet is shown or
                    // the navigator is notified.
                    otpFragment.initFragmentViews();
                } else if (verifyOtpResponse instanceof NetworkResponse.NetworkError) {
                    View keypad = otpBinding.numericKeypad;
                    Intrinsics.checkNotNullExpressionValue(keypad, "numericKeypad");
                    keypad.setVisibility(View.VISIBLE);
                    VerticalLoadingView loader = otpBinding.loadingView;
                    Intrinsics.checkNotNullExpressionValue(loader, "loadingView");
                    loader.setVisibility(View.GONE);
                    // The error label is made visible even when no message arrives, and its
                    // earlier text then stays.
                    otpBinding.tvOtpError.setVisibility(View.VISIBLE);
                    ErrorResponse error = ((NetworkResponse.NetworkError) verifyOtpResponse).getError();
                    if (error != null) {
                        String msg = error.getError();
                        if (msg != null) {
                            otpBinding.tvOtpError.setText(msg);
                        }
                    }
                    // Clears the entered digits so the user types the code again.
                    otpBinding.phoneEntryEditText.setText(new String());
                    return;
                } else if (verifyOtpResponse instanceof NetworkResponse.EmptyResponseError) {
                    View keypad = otpBinding.numericKeypad;
                    Intrinsics.checkNotNullExpressionValue(keypad, "numericKeypad");
                    keypad.setVisibility(View.VISIBLE);
                    VerticalLoadingView loader = otpBinding.loadingView;
                    Intrinsics.checkNotNullExpressionValue(loader, "loadingView");
                    loader.setVisibility(View.GONE);
                    otpBinding.tvOtpError.setVisibility(View.VISIBLE);
                    otpBinding.phoneEntryEditText.setText(new String());
                    return;
                }
                return;
            case 7:
                // The argument order here is view model first and fragment second, the reverse of
                // kinds 5 and 6.
                DailyTasksViewModel dailyTasksVm = (DailyTasksViewModel) this.first;
                DailyTasksFragment dailyTasksFragment = (DailyTasksFragment) this.second;
                ListItemUpdates updates = (ListItemUpdates) value;
                Intrinsics.checkNotNullParameter(dailyTasksVm, "$this_with");
                Intrinsics.checkNotNullParameter(dailyTasksFragment, "this$0");
                Collection<?> taskList = dailyTasksVm.taskList;
                // With no tasks loaded, the update is ignored and paging restarts from the first
                // page.
                if (taskList == null || taskList.isEmpty()) {
                    dailyTasksFragment.getPageController().reset();
                    dailyTasksFragment.getPageController().loadNext();
                } else if (updates instanceof ListItemUpdates.ItemRemoved) {
                    DailyTaskAdapter adapter = dailyTasksFragment.dailyTaskAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dailyTaskAdapter");
                        throw null;
                    }
                    // Rows are notified only after the bounds check below, so an out-of-range
                    // position changes nothing in the adapter.
                    int position = ((ListItemUpdates.ItemRemoved) updates).getPosition();
                    // The task is already gone from items, so a removed last row sits at
                    // items.size(): positions outside [0, items.size()] produce no notification.
                    // For example, with 5 items left, position 6 or -1 is skipped.
                    if (position >= 0 && position <= adapter.items.size()) {
                        adapter.notifyItemRangeRemoved(position, 1);
                    }
                } else if (updates instanceof ListItemUpdates.ItemChanged) {
                    DailyTaskAdapter adapter = dailyTasksFragment.dailyTaskAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dailyTaskAdapter");
                        throw null;
                    }
                    int position = ((ListItemUpdates.ItemChanged) updates).getPosition();
                    // A changed row must still exist, so the check uses a strict less-than. With 5
                    // items, position 5 is skipped.
                    if (position >= 0 && position < adapter.items.size()) {
                        adapter.notifyItemRangeChanged(position, 1, null);
                    }
                } else if (updates instanceof ListItemUpdates.ItemRangeInserted) {
                    DailyTaskAdapter adapter = dailyTasksFragment.dailyTaskAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dailyTaskAdapter");
                        throw null;
                    }
                    int start = ((ListItemUpdates.ItemRangeInserted) updates).getStartPosition();
                    int count = ((ListItemUpdates.ItemRangeInserted) updates).getItemCount();
                    // An insert at the top refreshes the whole list, whatever the count.
                    if (start == 0) {
                        adapter.notifyDataSetChanged();
                    } else if (start >= 0 && start < adapter.items.size() && count >= 0 && start + count == adapter.items.size()) {
                        adapter.notifyItemRangeInserted(start, count);
                    }
                }
                return;
            case 8:
                DashBoardActivity dashActivity = (DashBoardActivity) this.first;
                DashboardViewModel dashboardVm = (DashboardViewModel) this.second;
                // The observed Boolean is not read; the branch below follows the view model's
                // isLoggedIn flag.
                Boolean loggedIn = (Boolean) value;
                Intrinsics.checkNotNullParameter(dashActivity, "this$0");
                Intrinsics.checkNotNullParameter(dashboardVm, "$this_with");
                ActivityDashBoardBinding dashBinding = dashActivity.binding;
                if (dashBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A guest sees the guest string on both the avatar and the title; a logged-in user
                // sees the session name on both.
                if (!dashboardVm.isLoggedIn) {
                    UserProfileAvatar dashAvatar = dashBinding.content.avatarView;
                    String guest = dashActivity.getString(R.string.guest);
                    Intrinsics.checkNotNullExpressionValue(guest, "getString(R.string.guest)");
                    dashAvatar.setName(guest);
                    dashBinding.content.titleTextView.setText(dashActivity.getString(R.string.guest));
                    return;
                }
                UserProfileAvatar dashAvatar = dashBinding.content.avatarView;
                UserSession session = UserSession.INSTANCE;
                dashAvatar.setName(session.getUserName());
                dashBinding.content.titleTextView.setText(session.getUserName());
                return;
            case 9:
                HomeFragment homeFragment = (HomeFragment) this.first;
                HomeViewModel homeVm = (HomeViewModel) this.second;
                // As on the dashboard, the value is ignored in favour of the view model's login
                // flag.
                Boolean loginUpdate = (Boolean) value;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Intrinsics.checkNotNullParameter(homeVm, "$this_with");
                FragmentHomeBinding homeBinding = homeFragment.binding;
                if (homeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (homeVm.isLoggedIn) {
                    UserProfileAvatar homeAvatar = homeBinding.toolbar.avatarView;
                    UserSession userSession = UserSession.INSTANCE;
                    homeAvatar.setName(userSession.getUserName());
                    homeBinding.toolbar.titleTextView.setText(userSession.getUserName());
                    return;
                }
                UserProfileAvatar homeAvatar = homeBinding.toolbar.avatarView;
                String guestStr = homeFragment.getString(R.string.guest);
                Intrinsics.checkNotNullExpressionValue(guestStr, "getString(R.string.guest)");
                homeAvatar.setName(guestStr);
                // The guest title uses a separate welcome string, while the avatar keeps the plain
                // guest string.
                homeBinding.toolbar.titleTextView.setText(homeFragment.getString(R.string.welcome_guest));
                return;
            case 10:
                OfferDetailsViewModel detailsVm = (OfferDetailsViewModel) this.first;
                OfferDetailsFragment offerFragment = (OfferDetailsFragment) this.second;
                CtaActions ctaAction = (CtaActions) value;
                Intrinsics.checkNotNullParameter(detailsVm, "$this_with");
                Intrinsics.checkNotNullParameter(offerFragment, "this$0");
                // The action's ordinal is looked up in the fragment's switch-map table. A null
                // action maps to -1, and only an entry equal to 1 continues to the link.
                if ((ctaAction == null ? -1 : OfferDetailsFragment.SwitchMaps.$SwitchMap$com$velvalin$freemoney$pro$model$CtaActions[ctaAction.ordinal()]) == 1) {
                    CtaResponseModel ctaResponse = detailsVm.ctaResponse;
                    if (ctaResponse != null) {
                        String link = ctaResponse.getUrl();
                        if (link != null) {
                            // Uri.parse does not validate, so any non-null URL string is passed on
                            // to openUrl.
                            targetUri = Uri.parse(link);
                        }
                    }
                    if (targetUri != null) {
                        Context ctx = offerFragment.getContext();
                        // A fragment with no context skips opening the link without reporting it.
                        if (ctx != null) {
                            AppUtils.openUrl(ctx, targetUri);
                        }
                    }
                }
                return;
            case 11:
                ReferralFragment referralFragment = (ReferralFragment) this.first;
                ReferralViewModel referralVm = (ReferralViewModel) this.second;
                NetworkResponse referralCodeResponse = (NetworkResponse) value;
                Intrinsics.checkNotNullParameter(referralFragment, "this$0");
                Intrinsics.checkNotNullParameter(referralVm, "$this_with");
                // While loading, both code slips and both buttons are hidden, and the loader shows
                // the fetching title.
                if (referralCodeResponse instanceof NetworkResponse.Loading) {
                    referralFragment.hideReferralCodeSlip();
                    referralFragment.hideNoReferralCodeSlip();
                    FragmentReferralBinding referralBinding = referralFragment.binding;
                    if (referralBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    HorizontalLoadingView loadingView = referralBinding.layoutRules.loadingView;
                    Intrinsics.checkNotNullExpressionValue(loadingView, "layoutRules.loadingView");
                    loadingView.setVisibility(View.VISIBLE);
                    String fetchingText = referralFragment.getString(R.string.fetching_referral_code);
                    Intrinsics.checkNotNullExpressionValue(fetchingText, "getString(R.string.fetching_referral_code)");
                    loadingView.setLoadingTitle(fetchingText);
                    PrimaryActionButton ctaButton = referralBinding.btnCta;
                    Intrinsics.checkNotNullExpressionValue(ctaButton, "btnCta");
                    ctaButton.setVisibility(View.GONE);
                    AppCompatButton viewReferralBtn = referralBinding.btnViewReferrals;
                    Intrinsics.checkNotNullExpressionValue(viewReferralBtn, "btnViewReferrals");
                    viewReferralBtn.setVisibility(View.GONE);
                    return;
                } else if (referralCodeResponse instanceof NetworkResponse.Success) {
                    // The refer-and-earn type is set before the screen is updated.
                    referralVm.setReferAndEarnType(ReferAndEarnEnum.REFER_A_FRIEND_NOW);
                    ReferralCodeModel referral = (ReferralCodeModel) ((NetworkResponse.Success) referralCodeResponse).getValue();
                    referralFragment.hideNoReferralCodeSlip();
                    referralFragment.hideLoadingView();
                    FragmentReferralBinding referralBinding = referralFragment.binding;
                    if (referralBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    referralBinding.layoutRules.layoutReferralCodeSlip.setVisibility(View.VISIBLE);
                    referralBinding.layoutRules.referralCodeText.setText(referral.getReferralCode());
                    PrimaryActionButton ctaButton = referralBinding.btnCta;
                    Intrinsics.checkNotNullExpressionValue(ctaButton, "btnCta");
                    ctaButton.setVisibility(View.VISIBLE);
                    AppCompatButton viewReferralBtn = referralBinding.btnViewReferrals;
                    Intrinsics.checkNotNullExpressionValue(viewReferralBtn, "btnViewReferrals");
                    viewReferralBtn.setVisibility(View.VISIBLE);
                    referralBinding.btnCta.setText(referralFragment.getString(R.string.refer_a_friend_now));
                    // Numbers are formatted with String.valueOf; for example, a minimum of 2
                    // offers becomes "2". The minimum feeds three texts and the maximum count
                    // feeds two.
                    referralBinding.layoutRules.withCoinsText.setText(referralFragment.getString(R.string.with_10_coins, new Object[]{String.valueOf(referral.getMinimumOffers())}));
                    referralBinding.layoutRules.earnText.setText(referralFragment.getString(R.string.you_earn_10_coins, new Object[]{String.valueOf(referral.getReferrerPercentage()), String.valueOf(referral.getMinimumOffers())}));
                    referralBinding.layoutRules.friendText.setText(referralFragment.getString(R.string.when_friend_completes_2_offers, new Object[]{String.valueOf(referral.getRefereePercentage()), String.valueOf(referral.getMinimumOffers())}));
                    referralBinding.layoutRules.limitTitleText.setText(referralFragment.getString(R.string.refer_user_limit_title, new Object[]{String.valueOf(referral.getMaxCount())}));
                    referralBinding.layoutRules.limitDescriptionText.setText(referralFragment.getString(R.string.refer_user_limit_description, new Object[]{String.valueOf(referral.getMaxCount())}));
                    return;
                } else if (referralCodeResponse instanceof NetworkResponse.NetworkError) {
                    // The message may be null when the response carries no error object; it is
                    // passed on as is.
                    referralVm.setReferAndEarnType(ReferAndEarnEnum.RETRY);
                    String retryStr = referralFragment.getString(R.string.retry);
                    Intrinsics.checkNotNullExpressionValue(retryStr, "getString(R.string.retry)");
                    String errorTitle = referralFragment.getString(R.string.network_error_title);
                    Intrinsics.checkNotNullExpressionValue(errorTitle, "getString(R.string.network_error_title)");
                    ErrorResponse errorResp = ((NetworkResponse.NetworkError) referralCodeResponse).getError();
                    referralFragment.showErrorWithAction(retryStr, errorTitle, errorResp != null ? errorResp.getError() : null);
                    return;
                } else if (referralCodeResponse instanceof NetworkResponse.EmptyResponseError) {
                    // A missing code switches the screen to generate mode; the third argument is a
                    // label string, not an error message.
                    referralVm.setReferAndEarnType(ReferAndEarnEnum.GENERATE_NEW_CODE);
                    String generateStr = referralFragment.getString(R.string.generate_referral_code);
                    Intrinsics.checkNotNullExpressionValue(generateStr, "getString(R.string.generate_referral_code)");
                    String notGenerated = referralFragment.getString(R.string.not_generated);
                    Intrinsics.checkNotNullExpressionValue(notGenerated, "getString(R.string.not_generated)");
                    String yourCodeStr = referralFragment.getString(R.string.your_referral_code);
                    Intrinsics.checkNotNullExpressionValue(yourCodeStr, "getString(R.string.your_referral_code)");
                    referralFragment.showErrorWithAction(generateStr, notGenerated, yourCodeStr);
                    return;
                }
                return;
            default:
                SingleLiveEvent liveEvent = (SingleLiveEvent) this.first;
                Observer observer = (Observer) this.second;
                Intrinsics.checkNotNullParameter(liveEvent, "this$0");
                Intrinsics.checkNotNullParameter(observer, "$observer");
                // The value is forwarded only when the pending flag is true, and the flag is
                // cleared in the same atomic step. When two observers wrap one event, only the
                // first to run receives it.
                if (liveEvent.isPending.compareAndSet(true, false)) {
                    observer.onChanged(value);
                    return;
                }
                return;
        }
    }

    /**
     * Kind 5 observes the send-OTP response for the phone screen.
     */
    public CallbackDispatcher(PhoneEntryFragment phoneFragment, AuthenticationViewModel authVm) {
        this.kind = 5;
        this.first = phoneFragment;
        this.second = authVm;
    }

    /**
     * Kind 6 observes the verify-OTP response for the OTP screen.
     */
    public CallbackDispatcher(OtpEntryFragment otpFragment, AuthenticationViewModel authVm) {
        this.kind = 6;
        this.first = otpFragment;
        this.second = authVm;
    }

    /**
     * Kind 7 observes list updates for the daily tasks screen.
     */
    public CallbackDispatcher(DailyTasksViewModel dailyTasksVm, DailyTasksFragment dailyTasksFragment) {
        this.kind = 7;
        this.first = dailyTasksVm;
        this.second = dailyTasksFragment;
    }

    /**
     * Kind 8 observes login changes for the dashboard header.
     */
    public CallbackDispatcher(DashBoardActivity dashActivity, DashboardViewModel dashboardVm) {
        this.kind = 8;
        this.first = dashActivity;
        this.second = dashboardVm;
    }

    /**
     * Kind 9 observes login changes for the home toolbar.
     */
    public CallbackDispatcher(HomeFragment homeFragment, HomeViewModel homeVm) {
        this.kind = 9;
        this.first = homeFragment;
        this.second = homeVm;
    }

    /**
     * Kind 10 observes offer call-to-action events; the view model comes first.
     */
    public CallbackDispatcher(OfferDetailsViewModel detailsVm, OfferDetailsFragment offerFragment) {
        this.kind = 10;
        this.first = detailsVm;
        this.second = offerFragment;
    }

    /**
     * Kind 11 observes the referral code response.
     */
    public CallbackDispatcher(ReferralFragment referralFragment, ReferralViewModel referralVm) {
        this.kind = 11;
        this.first = referralFragment;
        this.second = referralVm;
    }

    // The wheel stopped on its target: kind 12 (RouletteFragment and its binding) is built for it.
    @Override
    public void onReachTarget() {
        // The result sheet shows what the spin won (0 when it lost); the balance and next spin follow.
        RouletteFragment rouletteFragment = (RouletteFragment) this.first;
        // Any spin state other than Success, including null, yields no reward.
        Object spin = rouletteFragment.getViewModel().spinData.getValue();
        SpinReward reward = spin instanceof NetworkResponse.Success ? (SpinReward) ((NetworkResponse.Success) spin).getValue() : null;
        // The amount is read only for a won spin. A won reward of 25.0 passes 25.0, and a lost or
        // missing spin passes null, which becomes 0.0 below.
        Double amount = reward != null && reward.getWon() ? reward.getReward().getAmount() : null;
        RouletteRewardFragment rewardSheet = new RouletteRewardFragment();
        // The amount is always boxed as a Double, so the sheet gets 0.0 rather than a missing
        // entry.
        rewardSheet.setArguments(BundleKt.bundleOf(new Pair<>("SPIN_REWARD_IN_VELVALIN", amount == null ? 0.0d : amount)));
        rewardSheet.show(rouletteFragment.getParentFragmentManager(), rewardSheet.getTag());
        // The view model hears that the spin finished only after the sheet is shown.
        rouletteFragment.getViewModel().onSpinFinished();
    }

    /**
     * Kind 12 serves onReachTarget; the binding is stored but not read there.
     */
    public CallbackDispatcher(RouletteFragment rouletteFragment, FragmentRouletteBinding binding) {
        this.kind = 12;
        this.first = rouletteFragment;
        this.second = binding;
    }

    /**
     * Kind 13 has no case label of its own and is served by the default branch of onChanged.
     */
    public CallbackDispatcher(SingleLiveEvent liveEvent, Observer observer) {
        this.kind = 13;
        this.first = liveEvent;
        this.second = observer;
    }

    @Override
    public Object then(Task task) {
        ConfigFetchHandler fetcher = (ConfigFetchHandler) this.first;
        Date completionTime = (Date) this.second;
        // Fails with a NullPointerException before the task is inspected when no fetcher was
        // captured.
        Objects.requireNonNull(fetcher);
        // A successful task writes status -1 together with the captured completion time. A failed
        // one writes status 2 for a throttled fetch and 1 for any other error, and leaves the stored
        // time untouched.
        if (task.isSuccessful()) {
            // Success records both the status and the captured completion time, taken from the
            // Date as epoch milliseconds.
            ConfigMetadataClient metadata = fetcher.frcMetadata;
            // Every write is made while synchronized on metadata.frcInfoLock. apply() persists the edit
            // asynchronously.
            synchronized (metadata.frcInfoLock) {
                // Both values go in one editor commit, so a reader does not see the new status
                // with the old time.
                metadata.frcMetadata.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", completionTime.getTime()).apply();
            }
        } else {
            Exception error = task.getException();
            // A failed task with no exception writes nothing, and the previous status stays.
            if (error != null) {
                boolean throttled = error instanceof da.FirebaseRemoteConfigFetchThrottledException;
                ConfigMetadataClient metadata = fetcher.frcMetadata;
                if (throttled) {
                    synchronized (metadata.frcInfoLock) {
                        metadata.frcMetadata.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    synchronized (metadata.frcInfoLock) {
                        metadata.frcMetadata.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        // Returns the task unchanged, so the next continuation in the chain sees the same outcome.
        return task;
    }

    /**
     * Kind 4 stores the fetcher and the time recorded when the fetch succeeds.
     */
    public CallbackDispatcher(ConfigFetchHandler fetcher, Date completionTime) {
        this.kind = 4;
        this.first = fetcher;
        this.second = completionTime;
    }
}
