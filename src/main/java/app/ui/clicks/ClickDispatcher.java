/*
 * One click listener class serves many screens. Each constructor overload stores its argument as
 * target and fixes an integer kind. The compiler picks the overload from the argument's static
 * type. onClick switches on kind and casts target back to the type that overload accepted, then
 * runs that screen's action: going back, dismissing a sheet, sending email, showing a sheet,
 * copying a code or opening a redeem link. Some branches read shared state from
 * UserSession.INSTANCE and the target's view model, and some log analytics events.
 */
package app.ui.clicks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import analytics.AnalyticsTracker;

import app.announcements.WhatsNewSheet;
import app.dailyreward.DailyCheckinRewardsFragment;
import app.offer.detail.OfferDetailsFragment;
import app.util.AccountDialogs;
import app.util.AppUtils;
import app.util.UserSession;
import app.verification.PhoneEntryFragment;
import app.wallet.ui.WalletFragment;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.model.WhatsNewDataModelItem;
import com.velvalin.freemoney.pro.ui.dashboard.activity.DashBoardActivity;
import com.velvalin.freemoney.pro.ui.permission.AppUsagePermissionsActivity;
import com.velvalin.freemoney.pro.ui.wallet.activity.WalletActivity;
import com.velvalin.freemoney.pro.view.wallet.ErrorView;

import kotlin.Pair;

import offerdetails.OfferDetailsViewModel;

import wallet.HistoryViewModel;

/**
 * Click listener that runs the action selected by {@link #kind} on its {@link #target}.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Set once by the constructor. The 21 constructors use each value from 0 to 20 exactly once,
     * and onClick has explicit cases for 0 to 19.
     */
    public final int kind;
    /**
     * Kept as Object; only the matching kind tells onClick which cast to apply.
     */
    public final Object target;

    // ====== Constructors (entry points) ======
    // Note: the parameter types are concrete classes so we can cast safely in onClick.

    public ClickDispatcher(app.wallet.ui.WalletFragment target) { this.kind = 19; this.target = target; }
    /**
     * Every overload follows one pattern, so adding a screen needs an unused kind value and a
     * matching case, or the default cast will throw.
     */
    public ClickDispatcher(app.profile.ProfileFragment target) { this.kind = 11; this.target = target; }
    public ClickDispatcher(com.velvalin.freemoney.pro.ui.wallet.activity.WalletActivity target) { this.kind = 18; this.target = target; }
    public ClickDispatcher(com.velvalin.freemoney.pro.ui.news.activity.NewsActivity target) { this.kind = 8; this.target = target; }
    public ClickDispatcher(com.velvalin.freemoney.pro.ui.dailytask.activity.DailyTaskActivity target) { this.kind = 5; this.target = target; }
    public ClickDispatcher(rewards.RewardsFragment target) { this.kind = 6; this.target = target; }
    public ClickDispatcher(com.velvalin.freemoney.pro.ui.appusage.activity.AppUsageActivity target) { this.kind = 0; this.target = target; }
    public ClickDispatcher(app.announcements.AccountOnHoldFragment target) { this.kind = 1; this.target = target; }
    public ClickDispatcher(app.announcements.ContactUsFragment target) { this.kind = 2; this.target = target; }
    public ClickDispatcher(app.announcements.SignupSuccessFragment target) { this.kind = 3; this.target = target; }
    public ClickDispatcher(app.dailyreward.DailyCheckinRewardsFragment target) { this.kind = 4; this.target = target; }
    public ClickDispatcher(app.offer.detail.OfferDetailsFragment target) { this.kind = 9; this.target = target; }
    public ClickDispatcher(com.velvalin.freemoney.pro.ui.profile.activity.EditProfileActivity target) { this.kind = 10; this.target = target; }
    public ClickDispatcher(com.velvalin.freemoney.pro.ui.redeemwallet.activity.RedeemWalletActivity target) { this.kind = 12; this.target = target; }
    public ClickDispatcher(com.velvalin.freemoney.pro.ui.referandearn.activity.ViewReferralsActivity target) { this.kind = 13; this.target = target; }
    public ClickDispatcher(referral.ViewReferralsFragment target) { this.kind = 14; this.target = target; }
    public ClickDispatcher(home2.WhatsNewFragment target) { this.kind = 7; this.target = target; }
    public ClickDispatcher(app.roulette.RouletteRewardFragment target) { this.kind = 15; this.target = target; }
    public ClickDispatcher(binding.FragmentTutorialBinding target) { this.kind = 16; this.target = target; }
    public ClickDispatcher(tutorial.TutorialFragment target) { this.kind = 17; this.target = target; }
    public ClickDispatcher(com.velvalin.freemoney.pro.view.wallet.ErrorView target) { this.kind = 20; this.target = target; }



    /**
     * The clicked view is ignored; the action depends only on kind and target.
     */
    @Override
    public void onClick(View v) {
        switch (kind) {

            // ================== com.velvalin.freemoney.pro.ui.appusage.activity.AppUsageActivity ==================
            case 0:
                // Going through the back-press dispatcher lets registered back callbacks run
                // before the activity's default back behaviour.
                com.velvalin.freemoney.pro.ui.appusage.activity.AppUsageActivity usageActivity = (com.velvalin.freemoney.pro.ui.appusage.activity.AppUsageActivity) target;
                (usageActivity).getOnBackPressedDispatcher().onBackPressed();
                break;

// ================== ACCOUNT ON HOLD ==================
            case 1:
                // Dismisses the on-hold sheet, then opens the dashboard using the sheet's context.
                app.announcements.AccountOnHoldFragment onHoldSheet = (app.announcements.AccountOnHoldFragment) target;
                (onHoldSheet).dismiss();DashBoardActivity.start((onHoldSheet).getContext());
                break;

// ================== CONTACT US ==================
            case 2: {
                app.announcements.ContactUsFragment contactSheet = (app.announcements.ContactUsFragment) target;
                // If the context is null, no email is sent, but the sheet is still dismissed
                // below.
                Context context = contactSheet.getContext();
                UserSession userSession = UserSession.INSTANCE;

                // An empty user id becomes "Guest", so the email subject and body always carry
                // some identifier.
                String userId = userSession.getUserId().isEmpty()
                        ? "Guest"
                        : userSession.getUserId();

                if (context != null) {
                    String[] emails = {"contact@support.example"};
                    String subject = context.getString(R.string.contact_email_subject, userId);
                    // The device string joins manufacturer, brand and model with hyphens.
                    String body = context.getString(R.string.contact_email_body,
                            Build.MANUFACTURER + "-" + Build.BRAND + "-" + Build.MODEL,
                            userId);

                    // SENDTO with a bare mailto: data URI limits the handlers to email apps; the
                    // recipients come from EXTRA_EMAIL.
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_EMAIL, emails);
                    intent.putExtra(Intent.EXTRA_TEXT, body);
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    intent.putExtra(Intent.EXTRA_STREAM, (Parcelable) null);

                    // Starting only when some activity resolves avoids an
                    // ActivityNotFoundException on devices without an email app.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(Intent.createChooser(intent, "Send email..."));
                    }
                }
                ((app.announcements.ContactUsFragment) target).dismiss();
                break;
            }

// ================== SIGNUP ==================
            case 3:
                app.announcements.SignupSuccessFragment signupSheet = (app.announcements.SignupSuccessFragment) target;
                // The listener is told the flow is done before the sheet is dismissed.
                if ((signupSheet).listener != null) {
                    (signupSheet).listener.onDone();
                }
                (signupSheet).dismiss();
                break;

// ================== Daily Checkin Rewards ==================
            case 4:
                DailyCheckinRewardsFragment checkinRewards = (DailyCheckinRewardsFragment) target;
                // Closing the check-in sheet is the only action.
                checkinRewards.dismiss();
                break;

// ================== Daily Task ==================
            case 5:
                // Back goes through the dispatcher, as in cases 0, 12 and 18.
                com.velvalin.freemoney.pro.ui.dailytask.activity.DailyTaskActivity dailyTaskActivity = (com.velvalin.freemoney.pro.ui.dailytask.activity.DailyTaskActivity) target;
                (dailyTaskActivity).getOnBackPressedDispatcher().onBackPressed();
                break;

// ================== Rewards ==================
            case 6:
                rewards.RewardsFragment rewardsFragment = (rewards.RewardsFragment) target;
                // The rewards sheet is dismissed with no other effect.
                rewardsFragment.dismiss();
                break;

// ================== Whats New ==================
            case 7:
                home2.WhatsNewFragment whatsNewFragment = (home2.WhatsNewFragment) target;
                // The item is read from the fragment's view model at click time, not when the
                // listener was created.
                WhatsNewDataModelItem whatsNewItem = (whatsNewFragment).getViewModel().whatsNewItem;
                // The sheet opens only when both the item and its data are non-null; otherwise the
                // click does nothing.
                if ((whatsNewItem != null ? whatsNewItem.getData() : null) != null) {
                    WhatsNewSheet sheet = new WhatsNewSheet();
                    sheet.setArguments(BundleKt.bundleOf(new Pair<>("WHATS_NEW_MODEL", whatsNewItem)));
                    // Shown on the parent fragment manager, so the sheet is attached beside the
                    // fragment rather than inside it.
                    sheet.show((whatsNewFragment).getParentFragmentManager(), sheet.getTag());
                }
                break;

// ================== News Activity ==================
            case 8:
                // Finishing the activity skips any back callbacks, unlike the dispatcher-based
                // cases.
                com.velvalin.freemoney.pro.ui.news.activity.NewsActivity newsActivity = (com.velvalin.freemoney.pro.ui.news.activity.NewsActivity) target;
                (newsActivity).finish();
                break;

// ================== Offer Details ==================
            case 9:
                OfferDetailsFragment offerDetails = (OfferDetailsFragment) target;
                FragmentManager fragmentManager = (offerDetails).getParentFragmentManager();
                // The checks run in a fixed order: phone verification first, then usage access,
                // and only then the offer action.
                if (!UserSession.INSTANCE.isMobileVerified()) {
                    PhoneEntryFragment phoneEntry = new PhoneEntryFragment();
                    // The referral key is passed with a null value.
                    phoneEntry.setArguments(BundleKt.bundleOf(new Pair<>("REFERRAL_VALIDITY_MODEL", null)));
                    phoneEntry.show(fragmentManager, phoneEntry.getTag());
                } else {
                    Context offerContext = (offerDetails).getContext();
                    if (!AccountDialogs.INSTANCE.isUsageAccessGranted()) {
                        if (offerContext != null) {
                            // If the context is null here, nothing happens.
                            AppUtils.startActivity(offerContext, AppUsagePermissionsActivity.class, null, null, 6);
                        }
                    } else {
                        OfferDetailsViewModel offerViewModel = (offerDetails).getViewModel();
                        String userId = UserSession.INSTANCE.getUserId();
                        // The id is turned into text with String.valueOf before it goes into the
                        // event bundle.
                        String offerId = String.valueOf((offerViewModel).offerId);
                        Bundle bundle = new Bundle();
                        bundle.putString("user_id", userId);
                        bundle.putString("offer_id", offerId);
                        // The event is logged before the view model handles the click, so it is
                        // recorded even if the handling fails.
                        AnalyticsTracker.analytics.logEvent("offer_cta_clicked", bundle);
                        (offerDetails).getViewModel().onCtaClicked();
                    }
                }
                break;

// ================== EDIT PROFILE ==================
            case 10:
                // This case and case 13 call onBackPressed on the activity directly instead of
                // using the dispatcher.
                com.velvalin.freemoney.pro.ui.profile.activity.EditProfileActivity editProfileActivity = (com.velvalin.freemoney.pro.ui.profile.activity.EditProfileActivity) target;
                (editProfileActivity).onBackPressed();
                break;

// ================== PROFILE ==================
            case 11:
                // Opens profile editing through the fragment's result launcher, passing the
                // current profile info as a Parcelable extra, so the result comes back to that
                // launcher.
                app.profile.ProfileFragment profileFragment = (app.profile.ProfileFragment) target;
                (profileFragment).editProfileLauncher.launch(new Intent((profileFragment).getContext(), com.velvalin.freemoney.pro.ui.profile.activity.EditProfileActivity.class).putExtra("PROFILE_INFO",(Parcelable) (profileFragment).getViewModel().profileInfo),null);
                break;

// ================== RedEEM WALLET ==================
            case 12:
                // Back is handled through the dispatcher.
                com.velvalin.freemoney.pro.ui.redeemwallet.activity.RedeemWalletActivity redeemActivity = (com.velvalin.freemoney.pro.ui.redeemwallet.activity.RedeemWalletActivity) target;
                (redeemActivity).getOnBackPressedDispatcher().onBackPressed();
                break;

// ================== View Referrals ==================
            case 13:
                com.velvalin.freemoney.pro.ui.referandearn.activity.ViewReferralsActivity referralsActivity = (com.velvalin.freemoney.pro.ui.referandearn.activity.ViewReferralsActivity) target;
                (referralsActivity).onBackPressed();
                break;

// ================== REFERRAL ==================
            case 14:
                // The view model is notified first. The code is copied only when the context is
                // non-null, and the toast is shown in either case.
                referral.ViewReferralsFragment referralsFragment = (referral.ViewReferralsFragment) target;
                (referralsFragment).getViewModel().onCopyClicked();
                Context referralsContext = (referralsFragment).getContext();
                if (referralsContext != null) {
                    AppUtils.copyToClipboard(referralsContext, (referralsFragment).getViewModel().shownReferralCode);
                }
                AppUtils.showToast(referralsFragment, R.string.copied, Toast.LENGTH_SHORT);
                break;

// ================== ROULETTE REWARD ==================
            case 15:
                app.roulette.RouletteRewardFragment rouletteReward = (app.roulette.RouletteRewardFragment) target;
                (rouletteReward).dismiss();
                break;

// ================== TUTORIAL ==================
            case 16:
                // The target here is a view binding, not a fragment or activity; the click moves
                // its pager.
                binding.FragmentTutorialBinding tutorialBinding = (binding.FragmentTutorialBinding) target;
                // Steps back one page with animation; page 3 goes to 2, and on page 0 nothing
                // happens.
                int position = (tutorialBinding).viewPager.getCurrentItem();
                if (position != 0) {
                    (tutorialBinding).viewPager.setCurrentItem(position - 1, true);
                }
                break;

            // ================== TUTORIAL ==================
            case 17:
                tutorial.TutorialFragment tutorialFragment = (tutorial.TutorialFragment) target;
                // Closes the tutorial sheet.
                tutorialFragment.dismiss();
                break;
// =============================
// WalletActivity
// =============================
            case 18:
                WalletActivity activity = (WalletActivity) target;
                // Back is handled through the dispatcher.
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;

// =============================
// WalletFragment
// =============================
            case 19:
                WalletFragment fragment = (WalletFragment) target;
                HistoryViewModel vm = fragment.getViewModel();

                // Equal amounts count as enough: a balance of 100 against a minimum payout of 100
                // allows redeeming, while 99 shows the toast.
                boolean canRedeem = vm.usersBalance.getBalance().getAmount()
                        >= vm.minPayoutModel.getMinimumPayout().getAmount();

                if (!canRedeem) {
                    AppUtils.showToast(
                            fragment,
                            fragment.getString(R.string.min_payout_required_to_redeem_toast),
                            Toast.LENGTH_SHORT,
                            2
                    );
                } else {
                    // The redeem event is logged before the link is built and opened.
                    String userId = UserSession.INSTANCE.getUserId();
                    Bundle bundle = new Bundle();
                    bundle.putString("user_id", userId);
                    AnalyticsTracker.analytics.logEvent("redeem_now_clicked", bundle);

                    Context context = fragment.getContext();
                    // The resource string is filled with a verify link carrying the user's phone
                    // number and with the current time in milliseconds, so each click yields a
                    // different URL.
                    String url = fragment.getString(
                            R.string.redeem_url,
                            "https://rewards.example/verify?type=pro&mobile=" + UserSession.INSTANCE.getPhoneNumber(),
                            String.valueOf(System.currentTimeMillis())
                    );
                    AppUtils.openUrl(context, Uri.parse(url));
                }
                break;

// =============================
// ErrorView
// =============================
            default:
                // Only kind 20 reaches here; any other unhandled kind would fail this cast with a
                // ClassCastException.
                ErrorView view = (ErrorView) target;
                // Without a listener, the retry click does nothing.
                if (view.listener != null) {
                    view.listener.onRetry();
                }
                break;
        }
    }
}
