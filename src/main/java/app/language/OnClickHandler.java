/*
 * One click listener shared by several screens. Each constructor stores a target and an argument
 * and fixes a selector, and onClick casts the two back and runs the matching action. The actions
 * are: confirming a language choice on the language sheet or the deep-link picker, opening the
 * referrals list, paging through or dismissing the tutorial, forwarding a news item or an
 * additional option to a callback, and reporting a toolbar referral-code click. A language change
 * unsubscribes from the push topic of the current language, sets the app language and restarts the
 * activity.
 */
package app.language;

import com.google.firebase.messaging.FirebaseMessaging;

import adapters.TutorialAdapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.languagepicker.LanguagePickerFragment;
import app.referral2.LanguageSelectionCallback;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.model.AdditionalOptionsModel;
import com.velvalin.freemoney.pro.model.LanguageSelectionType;
import com.velvalin.freemoney.pro.model.Languages;
import com.velvalin.freemoney.pro.model.NewsListModel;
import com.velvalin.freemoney.pro.ui.referandearn.activity.ViewReferralsActivity;
import com.velvalin.freemoney.pro.view.toolbar.HomeToolbar;

import binding.FragmentTutorialBinding;
import app.databinding.FragmentLanguageSelectionDeeplinkBinding;
import databinding.FragmentLanguageSelectionBinding;
import databinding.FragmentReferralBinding;

import kotlin.jvm.functions.Function1;

import referral.ReferralFragment;

import toolbar.HomeToolbarListener;

import tutorial.TutorialFragment;

import app.util.ActivityUtils;
import app.util.AppUtils;
import app.util.LocaleUtils;
import app.util.UserSession;

public final class OnClickHandler implements View.OnClickListener{
    // Selects which of the click actions below this listener performs
    public final int selector;
    /**
     * Cast back to the type the selector implies. The constructors are the only writers of these
     * final fields, so a mismatched pair would fail with ClassCastException in onClick.
     */
    public final Object target;
    public final Object argument;

    /**
     * Selector 6 has no case of its own, so onClick reaches it through default, which is also
     * where any value outside 0–5 would go.
     */
    public OnClickHandler(final HomeToolbar target, final String argument) {
        this.selector = 6;
        this.target = target;
        this.argument = argument;
    }

    public OnClickHandler(final ReferralFragment target, final FragmentReferralBinding argument) {
        this.selector = 2;
        this.target = target;
        this.argument = argument;
    }

    public OnClickHandler(final LanguageSelectionFragment target, final FragmentLanguageSelectionBinding argument) {
        this.selector = 0;
        this.target = target;
        this.argument = argument;
    }

    public OnClickHandler(final LanguagePickerFragment target, final FragmentLanguageSelectionDeeplinkBinding argument) {
        this.selector = 3;
        this.target = target;
        this.argument = argument;
    }

    public OnClickHandler(final Function1 target, final AdditionalOptionsModel argument) {
        this.selector = 5;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Selectors 5 and 1 both just invoke the callback with the argument and differ only in the
     * argument's type.
     */
    public OnClickHandler(final Function1 target, final NewsListModel.NewsListModelItem argument) {
        this.selector = 1;
        this.target = target;
        this.argument = argument;
    }

    public OnClickHandler(final FragmentTutorialBinding target, final TutorialFragment argument) {
        this.selector = 4;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(final View view) {
        final int selector = this.selector;
        // Starts as Hindi, and both language paths overwrite it with "en" only when the chosen
        // language is not HINDI. For example, a checked Hindi card leaves "hi".
        String language = "hi";
        switch (selector) {
            default: {
                final HomeToolbar homeToolbar = (HomeToolbar)this.target;
                final String referralCode = (String)this.argument;
                final HomeToolbarListener listener = homeToolbar.callback;
                // With no listener set, the click is ignored.
                if (listener != null) {
                    listener.onReferralCodeClick(referralCode);
                    return;
                }
                break;
            }
            case 5: {
                final Function1 optionCallback = (Function1)this.target;
                final AdditionalOptionsModel additionalOptionsModel = (AdditionalOptionsModel)this.argument;
                optionCallback.invoke((Object)additionalOptionsModel);
                break;
            }
            case 4: {
                final FragmentTutorialBinding tutorialBinding = (FragmentTutorialBinding)this.target;
                final TutorialFragment tutorialFragment = (TutorialFragment)this.argument;
                final int currentItem = tutorialBinding.viewPager.getCurrentItem();
                final TutorialAdapter adapter = tutorialFragment.adapter;
                // Advances one page with smooth scrolling, or calls dismiss instead on the last page.
                // With getItemCount() returning 3, pages 0 and 1 advance and page 2 calls dismiss.
                if (currentItem == adapter.getItemCount() - 1) {
                    tutorialFragment.dismiss();
                    return;
                }
                tutorialBinding.viewPager.setCurrentItem(currentItem + 1, true);
                return;
            }
            case 3:
                final LanguagePickerFragment pickerFragment = (LanguagePickerFragment)this.target;
                final FragmentLanguageSelectionDeeplinkBinding pickerBinding = (FragmentLanguageSelectionDeeplinkBinding)this.argument;
                final UserSession userSession = UserSession.INSTANCE;
                // Once a language has been stored, a click skips the checkbox and the language
                // change and only tells the listener. With no listener, it does nothing.
                if (userSession.isLanguageSelected()) {
                    final LanguageSelectionCallback listener = pickerFragment.listener;
                    if (listener != null) {
                        listener.onLanguageConfirmed();
                        return;
                    }
                    break;
                }
                else if (!pickerBinding.checkbox.isChecked()) {
                    final String message = pickerFragment.getString(R.string.accept_privacy_policy_error);
                    AppUtils.showToast(pickerFragment, message, Toast.LENGTH_SHORT);
                    return;
                }
                Languages chosenLanguage;
                // Hindi is chosen only when its card is checked. Any other state, including
                // neither card being checked, falls to English.
                if (pickerBinding.cardHindi.isChecked()) {
                    chosenLanguage = Languages.HINDI;
                }
                else {
                    chosenLanguage = Languages.ENGLISH;
                }
                switch (chosenLanguage) {
                    case HINDI: {
                        break;
                    }
                    default: {
                        language = "en";
                        break;
                    }
                }
                // The topic comes from getLanguage before setAppLanguage is called, so the
                // unsubscribe targets the enum name of the language reported before this click.
                final String oldTopic = LocaleUtils.getLanguage().name();
                FirebaseMessaging.getInstance().unsubscribeFromTopic(oldTopic);
                LocaleUtils.setAppLanguage(pickerFragment.getContext(), language);
                // Setting this flag sends later clicks down the onLanguageConfirmed branch above.
                userSession.setLanguageSelected(true);
                // requireActivity throws IllegalStateException if the fragment is detached, unlike
                // the getActivity null check used by selector 0.
                ActivityUtils.restartActivity(pickerFragment.requireActivity(), false);
                return;
            case 2:
                final ReferralFragment referralFragment = (ReferralFragment)this.target;
                final FragmentReferralBinding referralBinding = (FragmentReferralBinding)this.argument;
                // Passes the code currently shown in the rules layout as the REFERRAL_CODE extra.
                // The launched activity's result goes to the callback that resultLauncher was
                // registered with.
                final Intent intent = new Intent(referralFragment.getContext(), (Class)ViewReferralsActivity.class);
                intent.putExtra("REFERRAL_CODE", referralBinding.layoutRules.referralCodeText.getText().toString());
                referralFragment.resultLauncher.launch(intent, null);
                return;
            case 1:
                final Function1 newsCallback = (Function1)this.target;
                final NewsListModel.NewsListModelItem item = (NewsListModel.NewsListModelItem)this.argument;
                newsCallback.invoke((Object)item);
                return;
            case 0:
                final LanguageSelectionFragment languageSheet = (LanguageSelectionFragment)this.target;
                final FragmentLanguageSelectionBinding languageSelectionBinding = (FragmentLanguageSelectionBinding)this.argument;
                // A null selectionType matches no type, so the privacy check is skipped and the
                // language changes directly.
                final LanguageSelectionType selectionType = languageSheet.getViewModel().languageSelectionType;
                Languages chosenLanguage2;
                // For SHOW_PRIVACY_POLICY_CHECKBOX the privacy policy checkbox has to be ticked
                if (selectionType == LanguageSelectionType.SHOW_PRIVACY_POLICY_CHECKBOX && !languageSelectionBinding.checkbox.isChecked()) {
                    // The message comes from the sheet's own resources, and nothing here dismisses
                    // the sheet.
                    final String message2 = languageSheet.getString(R.string.accept_privacy_policy_error);
                    AppUtils.showToast(languageSheet, message2, Toast.LENGTH_SHORT);
                }
                else {
                    // Uses the same card rule as selector 3: Hindi only when its card is checked,
                    // English otherwise.
                    if (languageSelectionBinding.cardHindi.isChecked()) {
                        chosenLanguage2 = Languages.HINDI;
                    }
                    else {
                        chosenLanguage2 = Languages.ENGLISH;
                    }
                    switch (chosenLanguage2) {
                        case HINDI: {
                            break;
                        }
                        default: {
                            language = "en";
                            break;
                        }
                    }
                    // As in selector 3, the topic is read before setAppLanguage. Unlike there, no
                    // language-selected flag is set here.
                    final String oldTopic2 = LocaleUtils.getLanguage().name();
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(oldTopic2);
                    LocaleUtils.setAppLanguage(languageSheet.getContext(), language);
                    // The activity is restarted only when getActivity returns non-null. Otherwise the new
                    // language is set without a restart.
                    final FragmentActivity activity = languageSheet.getActivity();
                    if (activity != null) {
                        ActivityUtils.restartActivity(activity, false);
                        return;
                    }
                    break;
                }
                break;
        }
    }
}
