package app.language;

import com.google.firebase.messaging.FirebaseMessaging;

import adapters.TutorialAdapter;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.referral2.LanguageSelectionCallback;

import com.approx.white.digicoinz.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.velvalin.freemoney.pro.model.AdditionalOptionsModel;
import com.velvalin.freemoney.pro.model.LanguageSelectionType;
import com.velvalin.freemoney.pro.model.Languages;
import com.velvalin.freemoney.pro.model.NewsListModel;
import com.velvalin.freemoney.pro.ui.referandearn.activity.ViewReferralsActivity;
import com.velvalin.freemoney.pro.view.toolbar.HomeToolbar;

import binding.DailyTasksBinding;
import app.databinding.LanguageCardsBinding;
import databinding.LanguageSelectionBinding;
import databinding.LayoutRulesBinding;
import databinding.ProfileBinding;

import kotlin.jvm.functions.Function1;

import referral.ReferralFragment;

import toolbar.HomeToolbarListener;

import tutorial.TutorialFragment;

import app.util.ActivityUtils;
import app.util.AppUtils;
import app.util.LocaleUtils;
import app.util.UserSession;

/**
 * One listener class serves several screens. The constructor used fixes selector, and onClick
 * casts target and argument to the types that constructor accepted.
 */
public final class OnClickHandler implements View.OnClickListener{
    // Selects which of the click actions below this listener performs
    public final int selector;
    public final Object target;
    public final Object argument;

    /**
     * Selector 6 has no case of its own and is handled by the default branch.
     */
    public OnClickHandler(final HomeToolbar target, final String argument) {
        this.selector = 6;
        this.target = target;
        this.argument = argument;
    }

    public OnClickHandler(final ReferralFragment target, final ProfileBinding argument) {
        this.selector = 2;
        this.target = target;
        this.argument = argument;
    }

    public OnClickHandler(final LanguageSelectionFragment target, final LanguageSelectionBinding argument) {
        this.selector = 0;
        this.target = target;
        this.argument = argument;
    }

    public OnClickHandler(final app.languagepicker.LanguagePickerFragment target, final LanguageCardsBinding argument) {
        this.selector = 3;
        this.target = target;
        this.argument = argument;
    }

    public OnClickHandler(final Function1 target, final AdditionalOptionsModel argument) {
        this.selector = 5;
        this.target = target;
        this.argument = argument;
    }

    public OnClickHandler(final Function1 target, final NewsListModel.NewsListModelItem argument) {
        this.selector = 1;
        this.target = target;
        this.argument = argument;
    }

    public OnClickHandler(final DailyTasksBinding target, final TutorialFragment argument) {
        this.selector = 4;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(final View view) {
        final int selector = this.selector;
        // Defaults to Hindi. The branches that read the radio buttons switch it to "en" for any
        // other choice.
        String language = "hi";
        switch (selector) {
            default: {
                final HomeToolbar homeToolbar = (HomeToolbar)this.target;
                final String s = (String)this.argument;
                final HomeToolbarListener listener = homeToolbar.listener;
                // With no listener attached, the click does nothing.
                if (listener != null) {
                    listener.onReferralCodeClick(s);
                    return;
                }
                break;
            }
            case 5: {
                final Function1 function1 = (Function1)this.target;
                final AdditionalOptionsModel additionalOptionsModel = (AdditionalOptionsModel)this.argument;
                // Hands the bound model to the supplied callback; the clicked view itself is not
                // passed.
                function1.invoke((Object)additionalOptionsModel);
                break;
            }
            case 4: {
                final DailyTasksBinding dailyTasksBinding = (DailyTasksBinding)this.target;
                final TutorialFragment tutorialFragment = (TutorialFragment)this.argument;
                final int currentItem = ((ViewPager2)dailyTasksBinding.viewPager).getCurrentItem();
                final TutorialAdapter adapter = tutorialFragment.adapter;
                // Advances one page with smooth scrolling, or calls j0 instead on the last page.
                // With c() returning 3, pages 0 and 1 advance and page 2 calls j0.
                if (currentItem == adapter.getItemCount() - 1) {
                    tutorialFragment.dismiss();
                    return;
                }
                ((ViewPager2)dailyTasksBinding.viewPager).setCurrentItem(currentItem + 1, true);
                return;
            }
            case 3:
                final app.languagepicker.LanguagePickerFragment languageSelectionFragment = (app.languagepicker.LanguagePickerFragment)this.target;
                final LanguageCardsBinding languageCardsBinding = (LanguageCardsBinding)this.argument;
                final UserSession userSession = UserSession.INSTANCE;
                // Once a language has been chosen, the click only confirms to the listener, and
                // the checkbox and radio buttons are ignored.
                if (userSession.isLanguageSelected()) {
                    final LanguageSelectionCallback listener = languageSelectionFragment.listener;
                    if (listener != null) {
                        listener.onLanguageConfirmed();
                        return;
                    }
                    break;
                }
                else if (!((MaterialCheckBox)languageCardsBinding.checkbox).isChecked()) {
                    final String x = languageSelectionFragment.getString(R.string.accept_privacy_policy_error);
                    AppUtils.showToast(languageSelectionFragment, x, 0);
                    return;
                }
                // Any state other than the Hindi button being checked counts as English.
                Languages hindi;
                if (((MaterialRadioButton)languageCardsBinding.cardHindi).isChecked()) {
                    hindi = Languages.HINDI;
                }
                else {
                    hindi = Languages.ENGLISH;
                }
                switch (hindi) {
                    case HINDI: {
                        break;
                    }
                    default: {
                        language = "en";
                        break;
                    }
                }
                // The name of the language in use is taken before setAppLanguage is called.
                final String name = LocaleUtils.getCurrentLanguage().name();
                FirebaseMessaging.getInstance().unsubscribeFromTopic(name);
                LocaleUtils.setAppLanguage(languageSelectionFragment.getContext(), language);
                // Flagged before the restart so that later clicks take the confirm branch above.
                userSession.setLanguageSelected(true);
                ActivityUtils.restartActivity(languageSelectionFragment.requireActivity(), false);
                return;
            case 2:
                final ReferralFragment referralFragment = (ReferralFragment)this.target;
                final ProfileBinding profileBinding = (ProfileBinding)this.argument;
                // The code currently shown on screen is passed under the REFERRAL_CODE extra.
                final Intent intent = new Intent(referralFragment.getContext(), (Class)ViewReferralsActivity.class);
                intent.putExtra("REFERRAL_CODE", ((LayoutRulesBinding)profileBinding.rulesLayout).referralCodeText.getText().toString());
                referralFragment.resultLauncher.launch(intent, null);
                return;
            case 1:
                final Function1 function2 = (Function1)this.target;
                final NewsListModel.NewsListModelItem item = (NewsListModel.NewsListModelItem)this.argument;
                function2.invoke((Object)item);
                return;
            case 0:
                final LanguageSelectionFragment languageSelectionFragment2 = (LanguageSelectionFragment)this.target;
                final LanguageSelectionBinding languageSelectionBinding = (LanguageSelectionBinding)this.argument;
                // A null selectionType maps to -1, so the privacy check is skipped and the
                // language changes directly.
                final LanguageSelectionType selectionType = languageSelectionFragment2.getViewModel().languageSelectionType;
                Languages hindi2;
                // For the selection type mapped to 1 the privacy policy checkbox has to be ticked
                if (selectionType == LanguageSelectionType.SHOW_PRIVACY_POLICY_CHECKBOX && !languageSelectionBinding.checkbox.isChecked()) {
                    final String x2 = languageSelectionFragment2.getString(R.string.accept_privacy_policy_error);
                    AppUtils.showToast(languageSelectionFragment2, x2, 0);
                }
                else {
                    if (languageSelectionBinding.cardHindi.isChecked()) {
                        hindi2 = Languages.HINDI;
                    }
                    else {
                        hindi2 = Languages.ENGLISH;
                    }
                    switch (hindi2) {
                        case HINDI: {
                            break;
                        }
                        default: {
                            language = "en";
                            break;
                        }
                    }
                    final String name2 = LocaleUtils.getCurrentLanguage().name();
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(name2);
                    LocaleUtils.setAppLanguage(languageSelectionFragment2.getContext(), language);
                    // The activity is restarted only when k returns non-null. Otherwise the new
                    // language is set without a restart.
                    final FragmentActivity k = languageSelectionFragment2.getActivity();
                    if (k != null) {
                        ActivityUtils.restartActivity(k, false);
                        return;
                    }
                    break;
                }
                break;
        }
    }
}
