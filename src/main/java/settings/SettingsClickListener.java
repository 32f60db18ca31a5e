/*
 * Handles every tap on the settings screen with one listener class, choosing the action by the
 * index given at construction. SettingsFragment creates one instance per row, with indexes 0 to 8.
 * Each branch reads the fragment's context or parent fragment manager and opens a dialog, an
 * activity or a URL. The UserSession login state decides what the first two branches do.
 */
package settings;

import kotlin.Pair;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.announcements.ContactUsFragment;
import app.language.LanguageSelectionFragment;
import tutorial.TutorialFragment;
import app.util.AccountDialogs;
import app.util.AppUtils;
import app.util.UserSession;
import app.verification.PhoneEntryFragment;

import kotlin.jvm.internal.Intrinsics;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.model.LanguageSelectionType;
import com.velvalin.freemoney.pro.ui.appusage.activity.AppUsageActivity;
import com.velvalin.freemoney.pro.ui.profile.activity.ProfileActivity;

import androidx.core.os.BundleKt;

public final class SettingsClickListener implements View.OnClickListener {
 /**
  * Selects the branch in onClick: values 0 to 7 each have a case, and any other value, such as 8,
  * falls to the default branch that opens Contact Us.
  */
 public final int index;
 public final SettingsFragment fragment;

 @Override
 public final void onClick(View view) {
  int index = this.index;
  switch (index) {
   // Login text: a logged-in user gets a yes/no logout confirmation whose positive answer clears
   // the session through LogoutConfirmCallback, while a logged-out user gets the phone entry
   // dialog.
   case 0:
    SettingsFragment settingsFragment = this.fragment;
    Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
    UserSession userSession = UserSession.INSTANCE;
    if (userSession.isLoggedIn()) {
     Context context = settingsFragment.getContext();
     // If getContext() yields null, the click does nothing.
     if (context != null) {
      String title = settingsFragment.getString(R.string.logout);
      Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.logout)");
      String message = settingsFragment.getString(R.string.confirm_logout);
      String positiveText = settingsFragment.getString(R.string.yes);
      Intrinsics.checkNotNullExpressionValue(positiveText, "getString(R.string.yes)");
      String negativeText = settingsFragment.getString(R.string.no);
      Intrinsics.checkNotNullExpressionValue(negativeText, "getString(R.string.no)");
      AppUtils.showConfirmDialog(context, title, message, positiveText, negativeText, new LogoutConfirmCallback());
      return;
     }
     return;
    }
    FragmentManager fragmentManager = settingsFragment.getParentFragmentManager();
    if (!userSession.isLoggedIn()) {
     PhoneEntryFragment phoneEntryFragment = new PhoneEntryFragment();
     // The REFERRAL_VALIDITY_MODEL argument is null here, so the phone entry dialog opens with no
     // referral model.
     phoneEntryFragment.setArguments(BundleKt.bundleOf(new Pair("REFERRAL_VALIDITY_MODEL", null)));
     phoneEntryFragment.show(fragmentManager, phoneEntryFragment.getTag());
    }
    return;
   // Profile row: logged-out users get the phone entry dialog instead of the profile screen.
   case 1:
    SettingsFragment settingsFragment2 = this.fragment;
    Intrinsics.checkNotNullParameter(settingsFragment2, "this$0");
    FragmentManager fragmentManager2 = settingsFragment2.getParentFragmentManager();
    if (!UserSession.INSTANCE.isLoggedIn()) {
     PhoneEntryFragment phoneEntryFragment2 = new PhoneEntryFragment();
     phoneEntryFragment2.setArguments(BundleKt.bundleOf(new Pair("REFERRAL_VALIDITY_MODEL", null)));
     phoneEntryFragment2.show(fragmentManager2, phoneEntryFragment2.getTag());
    } else {
     ProfileActivity.start(settingsFragment2.getContext());
    }
    return;
   // App usage row: starts AppUsageActivity only when the fragment has a context, and otherwise
   // does nothing.
   case 2:
    SettingsFragment settingsFragment3 = this.fragment;
    Intrinsics.checkNotNullParameter(settingsFragment3, "this$0");
    Context context2 = settingsFragment3.getContext();
    if (context2 != null) {
     AppUtils.startActivity(context2, AppUsageActivity.class, null, null, 6);
     return;
    }
    return;
   // Terms row: the URL is read from string resources, and when the fragment has no context both
   // the context and the URL passed to openUrl are null.
   case 3:
    SettingsFragment settingsFragment4 = this.fragment;
    Intrinsics.checkNotNullParameter(settingsFragment4, "this$0");
    AccountDialogs accountDialogs3 = AccountDialogs.INSTANCE;
    Context context3 = settingsFragment4.getContext();
    accountDialogs3.openUrl(context3, context3 != null ? context3.getString(R.string.terms_and_conditions_url) : null);
    return;
   // FAQ row, handled the same way as the terms row but with the FAQ URL.
   case 4:
    SettingsFragment settingsFragment5 = this.fragment;
    Intrinsics.checkNotNullParameter(settingsFragment5, "this$0");
    AccountDialogs accountDialogs4 = AccountDialogs.INSTANCE;
    Context context4 = settingsFragment5.getContext();
    accountDialogs4.openUrl(context4, context4 != null ? context4.getString(R.string.faq_url) : null);
    return;
   // Tutorial row: the tutorial is shown as a dialog on the parent fragment manager.
   case 5:
    SettingsFragment settingsFragment6 = this.fragment;
    Intrinsics.checkNotNullParameter(settingsFragment6, "this$0");
    TutorialFragment tutorialFragment = new TutorialFragment();
    tutorialFragment.show(settingsFragment6.getParentFragmentManager(), tutorialFragment.getTag());
    return;
   // Privacy row: passes the fragment's context, which may be null, straight to openPrivacyPolicy.
   case 6:
    SettingsFragment settingsFragment7 = this.fragment;
    Intrinsics.checkNotNullParameter(settingsFragment7, "this$0");
    AccountDialogs.INSTANCE.openPrivacyPolicy(settingsFragment7.getContext());
    return;
   // Language row: opens language selection with HIDE_PRIVACY_POLICY_CHECKBOX as its
   // LANGUAGE_SELECTION_TYPE argument.
   case 7:
    SettingsFragment settingsFragment8 = this.fragment;
    Intrinsics.checkNotNullParameter(settingsFragment8, "this$0");
    LanguageSelectionType languageSelectionType = LanguageSelectionType.HIDE_PRIVACY_POLICY_CHECKBOX;
    Intrinsics.checkNotNullParameter(languageSelectionType, "dataType");
    LanguageSelectionFragment languageSelectionFragment = new LanguageSelectionFragment();
    languageSelectionFragment.setArguments(BundleKt.bundleOf(new Pair("LANGUAGE_SELECTION_TYPE", languageSelectionType)));
    languageSelectionFragment.show(settingsFragment8.getParentFragmentManager(), languageSelectionFragment.getTag());
    return;
   default:
    SettingsFragment settingsFragment9 = this.fragment;
    Intrinsics.checkNotNullParameter(settingsFragment9, "this$0");
    ContactUsFragment contactUsFragment = new ContactUsFragment();
    contactUsFragment.show(settingsFragment9.getParentFragmentManager(), contactUsFragment.getTag());
    return;
  }
 }

 /**
  * Stores the index and the fragment; the same fragment is kept whatever the index.
  */
 public SettingsClickListener(SettingsFragment settingsFragment, int index) {
  this.index = index;
  switch (index) {
   default:
    this.fragment = settingsFragment;
    return;
  }
 }
}
