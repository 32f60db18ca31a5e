/*
 * Runs the language and referral screen. onCreateView inflates the layout and wires every view
 * into FragmentLanguageSelectionDeeplinkBinding. onViewCreated applies the referral result from
 * the arguments and the saved-language state, and initFragmentViews sets the starting language,
 * checks the matching card and attaches the listeners. applyLanguage re-renders the screen's texts
 * in one language. onAttach runs before the view exists and records the host's listener and retry
 * callback; onViewCreated later consults the callback to decide whether retry is shown. The
 * binding is the shared state every later method reads.
 */
package app.languagepicker;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.base.BaseFragment;
import app.language.OnClickHandler;
import app.referral2.LanguagePickerListener;
import app.util.AppUtils;
import app.util.UserSession;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.approx.white.digicoinz.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.velvalin.freemoney.pro.callback.RetryCallback;
import com.velvalin.freemoney.pro.model.Languages;
import com.velvalin.freemoney.pro.model.ReferralValidityModel;
import com.velvalin.freemoney.pro.view.PrimaryActionButton;

import app.viewbinding.LayoutValidReferralCodeBinding;

import java.util.Locale;

import app.databinding.LayoutInvalidReferralCodeBinding;
import app.databinding.FragmentLanguageSelectionDeeplinkBinding;

/**
 * Lets the user pick English or Hindi and shows a valid or invalid referral panel, driven by the
 * REFERRAL_VALIDITY_MODEL argument.
 */
public final class LanguagePickerFragment extends BaseFragment {
    /**
     * Passed to ClickHandler for the terms text; the retry button gets 1 instead.
     */
    public static final int DEFAULT_FLAG = 0;
    /**
     * Assigned only in onCreateView and never cleared here; the other view methods read it through
     * a null check that throws.
     */
    public FragmentLanguageSelectionDeeplinkBinding binding;
    /**
     * The view model is resolved on first access, under a lock, so concurrent first reads share
     * one instance.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(this, null, null));
    /**
     * Set only in onAttach, when the host context implements the interface; otherwise it stays
     * null.
     */
    public LanguagePickerListener listener;
    /**
     * Stays null when the host does not implement RetryCallback; the retry button is then hidden
     * for errors other than 6001 and 6002.
     */
    public RetryCallback retryCallback;

    /**
     * Empty; the screen's listeners are attached in initFragmentViews instead.
     */
    @Override
    public void initFragmentListeners() {
    }

    /**
     * Uses getLayoutInflater() with no parent and ignores the passed inflater and container. Each
     * required view is checked first, and a missing one throws a NullPointerException naming its
     * resource ID.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Throws when inflater is null, even though the inflater is not used below.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // With no parent, the root's layout parameters are not resolved against a container, and
        // attachToRoot false leaves attaching to the fragment system.
        View view = getLayoutInflater().inflate(R.layout.fragment_language_selection_deeplink, null, false);
        // findChildViewById searches below the given view, not the view itself. Each lookup is
        // null-checked, so a layout missing the ID fails here with a message such as Missing
        // required view with ID: followed by the package-qualified name, e.g. one ending in
        // id/btn_continue.
        PrimaryActionButton btnContinue = ViewBindings.findChildViewById(view, R.id.btn_continue);
        if (btnContinue == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.btn_continue)));
        }
        MaterialRadioButton cardEnglish = ViewBindings.findChildViewById(view, R.id.card_english);
        if (cardEnglish == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.card_english)));
        }
        MaterialRadioButton cardHindi = ViewBindings.findChildViewById(view, R.id.card_hindi);
        if (cardHindi == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.card_hindi)));
        }
        // Lookups run in a fixed order, so when several IDs are missing the exception names only
        // the first one checked.
        MaterialCheckBox checkbox = ViewBindings.findChildViewById(view, R.id.checkbox);
        if (checkbox == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.checkbox)));
        }
        AppCompatTextView languageDesc = ViewBindings.findChildViewById(view, R.id.language_desc);
        if (languageDesc == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.language_desc)));
        }
        ConstraintLayout languageSelectionLayout = ViewBindings.findChildViewById(view,
                R.id.languageSelectionLayout);
        if (languageSelectionLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.languageSelectionLayout)));
        }
        ConstraintLayout layoutBody = ViewBindings.findChildViewById(view, R.id.layout_body);
        if (layoutBody == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.layout_body)));
        }
        ConstraintLayout layoutCheckbox = ViewBindings.findChildViewById(view, R.id.layout_checkbox);
        if (layoutCheckbox == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.layout_checkbox)));
        }
        // The include's ID names the root of the included layout, so this finds the error panel's
        // root, and the next lookups search inside it.
        View invalidReferralView = ViewBindings.findChildViewById(view, R.id.layout_invalid_referral_code);
        if (invalidReferralView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.layout_invalid_referral_code)));
        }
        // Views of the included layout are reported against the included root
        AppCompatTextView errorDesc = ViewBindings.findChildViewById(invalidReferralView,
                R.id.error_desc);
        if (errorDesc == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(invalidReferralView.getResources().getResourceName(R.id.error_desc)));
        }
        AppCompatTextView errorTitle = ViewBindings.findChildViewById(invalidReferralView,
                R.id.error_title);
        if (errorTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(invalidReferralView.getResources().getResourceName(R.id.error_title)));
        }
        LottieAnimationView invalidLottie = ViewBindings.findChildViewById(invalidReferralView,
                R.id.lottie);
        if (invalidLottie == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(invalidReferralView.getResources().getResourceName(R.id.lottie)));
        }
        PrimaryActionButton retryButton = ViewBindings.findChildViewById(invalidReferralView,
                R.id.retry_button);
        if (retryButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(invalidReferralView.getResources().getResourceName(R.id.retry_button)));
        }
        // The root of the included layout must be a ConstraintLayout or this cast throws. It is
        // passed twice, as the binding root and as its layout field.
        ConstraintLayout invalidReferralRoot = (ConstraintLayout) invalidReferralView;
        // errorDesc fills the errorText slot, so later code writes the error message through
        // errorText.
        LayoutInvalidReferralCodeBinding invalidReferralBinding = new LayoutInvalidReferralCodeBinding(invalidReferralRoot, errorDesc, errorTitle,
                invalidLottie, retryButton, invalidReferralRoot);
        ConstraintLayout layoutLanguageCards = ViewBindings.findChildViewById(view,
                R.id.layout_language_cards);
        if (layoutLanguageCards == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.layout_language_cards)));
        }
        ConstraintLayout layoutReferralCodeState = ViewBindings.findChildViewById(view,
                R.id.layout_referral_code_state);
        if (layoutReferralCodeState == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.layout_referral_code_state)));
        }
        // Same include pattern for the success panel: its ID resolves to the included root.
        View validReferralView = ViewBindings.findChildViewById(view, R.id.layout_valid_referral_code);
        if (validReferralView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.layout_valid_referral_code)));
        }
        // Both included layouts use R.id.lottie, so lookups are scoped to each include's root to
        // get two different animation views.
        LottieAnimationView validLottie = ViewBindings.findChildViewById(validReferralView,
                R.id.lottie);
        if (validLottie == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(validReferralView.getResources().getResourceName(R.id.lottie)));
        }
        // This cast follows the same ConstraintLayout rule as the error panel, and it runs only
        // after the lottie lookup succeeds.
        ConstraintLayout validReferralRoot = (ConstraintLayout) validReferralView;
        // The success panel's text views are looked up after the root cast, so a root of the wrong
        // type fails before a missing text view would be reported.
        AppCompatTextView tvReferrerName = ViewBindings.findChildViewById(validReferralView,
                R.id.tv_referrer_name);
        if (tvReferrerName == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(validReferralView.getResources().getResourceName(R.id.tv_referrer_name)));
        }
        AppCompatTextView youWereReferredBy = ViewBindings.findChildViewById(validReferralView,
                R.id.you_were_referred_by);
        if (youWereReferredBy == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(validReferralView.getResources().getResourceName(R.id.you_were_referred_by)));
        }
        // validReferralRoot fills both the first and third slots, as with the error panel;
        // tvReferrerName found above is the view onViewCreated later fills.
        LayoutValidReferralCodeBinding validReferralBinding = new LayoutValidReferralCodeBinding(validReferralRoot, validLottie,
                validReferralRoot, tvReferrerName, youWereReferredBy);
        NestedScrollView scrollView = ViewBindings.findChildViewById(view, R.id.scroll_view);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.scroll_view)));
        }
        AppCompatTextView tvChooseLanguageText = ViewBindings.findChildViewById(view,
                R.id.tv_choose_language_text);
        if (tvChooseLanguageText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.tv_choose_language_text)));
        }
        AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(view, R.id.tv_sub_title);
        if (tvSubTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.tv_sub_title)));
        }
        AppCompatTextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.tv_title)));
        }
        // tvTnc later gets the styled terms text from applyLanguage and its click listener from
        // initFragmentViews.
        AppCompatTextView tvTnc = ViewBindings.findChildViewById(view, R.id.tv_tnc);
        if (tvTnc == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.tv_tnc)));
        }
        // The layout's top view must itself be a ConstraintLayout, or this cast throws
        // ClassCastException.
        ConstraintLayout root = (ConstraintLayout) view;
        // The binding is assigned here, so onViewCreated, initFragmentViews and applyLanguage
        // throw if they run before this method.
        binding = new FragmentLanguageSelectionDeeplinkBinding(root, btnContinue, cardEnglish, cardHindi, checkbox, languageDesc,
                languageSelectionLayout, layoutBody, layoutCheckbox, invalidReferralBinding, layoutLanguageCards,
                layoutReferralCodeState, validReferralBinding, scrollView, tvChooseLanguageText, tvSubTitle,
                tvTitle, tvTnc);
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Without arguments or without the referral model, both referral panels keep their layout
     * visibility and only the button text and picker are set.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Throws when view is null, before any superclass work runs.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // A missing bundle or key leaves the model null; a value of another Parcelable type under
        // this key throws ClassCastException.
        Bundle arguments = getArguments();
        ReferralValidityModel referralValidityModel = null;
        if (arguments != null) {
            referralValidityModel = (ReferralValidityModel) arguments.getParcelable("REFERRAL_VALIDITY_MODEL");
        }
        // Reads the field into a local once; without a binding this throws
        // UninitializedPropertyAccessException naming binding, so the code after it never sees
        // null.
        FragmentLanguageSelectionDeeplinkBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else if (referralValidityModel != null) {
            LayoutInvalidReferralCodeBinding invalidReferralBinding = binding.layoutInvalidReferralCode;
            ConstraintLayout invalidPanel = invalidReferralBinding.rootView;
            Intrinsics.checkNotNullExpressionValue(invalidPanel, "layoutInvalidReferralCode.root");
            // Only read in the generic-error branch below; the 6001 and 6002 branch hides retry
            // regardless.
            boolean showRetry = true;
            // The valid and invalid panels get opposite visibilities, so exactly one is shown.
            invalidPanel.setVisibility(!referralValidityModel.isValid() ? View.VISIBLE : View.GONE);
            ConstraintLayout validPanel = binding.layoutValidReferralCode.rootView;
            Intrinsics.checkNotNullExpressionValue(validPanel, "layoutValidReferralCode.root");
            validPanel.setVisibility(referralValidityModel.isValid() ? View.VISIBLE : View.GONE);
            // The referrer name is set even when the code is invalid; its panel is then hidden.
            binding.layoutValidReferralCode.tvReferrerName.setText(referralValidityModel.getReferralDeepLinkModel().getUserName());
            // Example: code 6001 hides retry whatever the host is, while code 500 shows retry only
            // if onAttach found a RetryCallback. The code is checked even for a valid model, so
            // the hidden error panel is still filled in.
            int errorCode = referralValidityModel.getErrorCode();
            // For these two codes the server message is shown and retry is hidden. Any other code
            // gets the generic message.
            if (errorCode == 6001 || errorCode == 6002) {
                PrimaryActionButton retryButton = binding.layoutInvalidReferralCode.retryButton;
                Intrinsics.checkNotNullExpressionValue(retryButton, "layoutInvalidReferralCode.retryButton");
                // Hidden rather than disabled, so the panel offers no action for these two codes.
                retryButton.setVisibility(View.GONE);
                AppCompatTextView errorText = binding.layoutInvalidReferralCode.errorText;
                // A null message shows an empty text, since TextView treats null as empty.
                String errorMessage = referralValidityModel.getErrorMessage();
                errorText.setText(errorMessage);
            } else {
                PrimaryActionButton retryButton2 = binding.layoutInvalidReferralCode.retryButton;
                Intrinsics.checkNotNullExpressionValue(retryButton2, "layoutInvalidReferralCode.retryButton");
                // Retry is only offered when the host can handle it
                if (this.retryCallback == null) {
                    showRetry = false;
                }
                retryButton2.setVisibility(showRetry ? View.VISIBLE : View.GONE);
                AppCompatTextView errorText2 = binding.layoutInvalidReferralCode.errorText;
                // applyLanguage never rewrites this text, so it stays in the app's current locale
                // even after another card is picked.
                String somethingWentWrong = getString(R.string.something_went_wrong);
                errorText2.setText(somethingWentWrong);
            }
        }
        // When a language was already chosen, the picker is hidden and the button reads
        // continue_text; otherwise the picker is shown and the button reads save.
        if (UserSession.INSTANCE.isLanguageSelected()) {
            PrimaryActionButton continueButton = binding.btnContinue;
            String continueText = getString(R.string.continue_text);
            continueButton.setText(continueText);
            ConstraintLayout pickerLayout = binding.languageSelectionLayout;
            Intrinsics.checkNotNullExpressionValue(pickerLayout, "languageSelectionLayout");
            pickerLayout.setVisibility(View.GONE);
            return;
        }
        PrimaryActionButton saveButton = binding.btnContinue;
        String saveText = getString(R.string.save);
        saveButton.setText(saveText);
        ConstraintLayout pickerLayout2 = binding.languageSelectionLayout;
        Intrinsics.checkNotNullExpressionValue(pickerLayout2, "languageSelectionLayout");
        pickerLayout2.setVisibility(View.VISIBLE);
    }

    @Override
    public void initFragmentViews() {
        FragmentLanguageSelectionDeeplinkBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The language code is read twice below, once to render texts and once to pick the card;
        // both use the same hi test, so they agree unless the session changes in between.
        UserSession userSession = UserSession.INSTANCE;
        // Only the code "hi" maps to Hindi; any other value, including null, falls back to
        // English.
        applyLanguage(Intrinsics.areEqual(userSession.getLanguageCode(), "hi") ? Languages.HINDI : Languages.ENGLISH);
        // Terms text click handler; the same ClickHandler type with flag 1 serves the retry button
        // below.
        binding.tvTnc.setOnClickListener(new ClickHandler(this, DEFAULT_FLAG));
        Languages languages = Intrinsics.areEqual(userSession.getLanguageCode(), "hi") ? Languages.HINDI : Languages.ENGLISH;
        // Checked state is set before the listeners are attached below, so this initial selection
        // does not fire LanguageCheckListener.
        switch (languages) {
            // Only HINDI is matched and any other value takes the English branch. Each branch sets
            // both cards, so exactly one starts checked whatever their previous state.
            case HINDI:
                binding.cardEnglish.setChecked(false);
                binding.cardHindi.setChecked(true);
                break;
            default:
                binding.cardEnglish.setChecked(true);
                binding.cardHindi.setChecked(false);
                break;
        }
        // The last argument tells the listener which card it is on: 0 for English, 1 for Hindi.
        binding.cardEnglish.setOnCheckedChangeListener(new LanguageCheckListener(binding, this, 0));
        binding.cardHindi.setOnCheckedChangeListener(new LanguageCheckListener(binding, this, 1));
        binding.btnContinue.setOnClickListener(new OnClickHandler(this, binding));
        // Attached even when onViewCreated hid the button, so it takes effect only while the
        // button is shown.
        binding.layoutInvalidReferralCode.retryButton.setOnClickListener(new ClickHandler(this, 1));
    }

    /**
     * Renders the screen's texts in the given language no matter what the device locale is. Does
     * nothing when the fragment has no context, and throws if the binding has not been created
     * yet.
     */
    public final void applyLanguage(Languages languages) {
        String languageCode;
        // getContext is null before onAttach and after detach; then no text changes and nothing
        // throws.
        Context context = getContext();
        if (context != null) {
            // This null check on languages runs only when a context exists, so with no context a
            // null argument returns silently.
            Intrinsics.checkNotNullParameter(languages, "languages");
            // Any value other than HINDI renders English, matching the card mapping in
            // initFragmentViews.
            switch (languages) {
                case HINDI:
                    languageCode = "hi";
                    break;
                default:
                    languageCode = "en";
                    break;
            }
            // Strings come from resources localized to the chosen locale, so the preview follows
            // the selected card rather than the app's current configuration.
            Resources resource = AppUtils.getLocalizedResources(context, new Locale(languageCode));
            // Every string is loaded and checked before any view is touched, so a failure here
            // leaves the previous texts in place.
            String welcomeTitle = resource.getString(R.string.welcome_to_velvalin);
            Intrinsics.checkNotNullExpressionValue(welcomeTitle, "resource.getString(R.string.welcome_to_app)");
            String tagLine = resource.getString(R.string.india_s_best_reward_platform);
            Intrinsics.checkNotNullExpressionValue(tagLine, "resource.getString(R.str…a_s_best_reward_platform)");
            String languageLabel = resource.getString(R.string.choose_your_language);
            Intrinsics.checkNotNullExpressionValue(languageLabel, "resource.getString(R.string.choose_your_language)");
            String alertNote = resource.getString(R.string.language_settings_can_be_changed_nas_per_preference_in_profile);
            Intrinsics.checkNotNullExpressionValue(alertNote, "resource.getString(R.str…er_preference_in_profile)");
            String tncText = resource.getString(R.string.tnc_text);
            Intrinsics.checkNotNullExpressionValue(tncText, "resource.getString(R.string.tnc_text)");
            String privacyPolicy = resource.getString(R.string.privacy_policy);
            Intrinsics.checkNotNullExpressionValue(privacyPolicy, "resource.getString(R.string.privacy_policy)");
            String saveText = resource.getString(R.string.save);
            Intrinsics.checkNotNullExpressionValue(saveText, "resource.getString(R.string.save)");
            FragmentLanguageSelectionDeeplinkBinding binding = this.binding;
            // The binding is checked only after all strings are loaded, so a missing binding still
            // throws, just later.
            if (binding != null) {
                // Title, subtitle, language label and note are all replaced together, so these
                // views never mix the two languages.
                binding.tvTitle.setText(welcomeTitle);
                binding.tvSubTitle.setText(tagLine);
                binding.tvChooseLanguageText.setText(languageLabel);
                binding.languageDesc.setText(alertNote);
                // This overwrites the button text set in onViewCreated with the save label of the
                // chosen language.
                binding.btnContinue.setText(saveText);
                AppCompatTextView tncTextView = binding.tvTnc;
                // Builds "<tnc> <privacy>": the terms text is bold and the privacy text is
                // colored. For example, a 5-char terms text and a 6-char privacy text give bold
                // 0..5, a space at 5, and color 6..12.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                // Style 1 is Typeface.BOLD.
                StyleSpan styleSpan = new StyleSpan(1);
                // boldStart is 0 because the builder is new; colorStart below reuses the same
                // length-before-append pattern.
                int boldStart = spannableStringBuilder.length();
                spannableStringBuilder.append(tncText);
                // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE. Each span covers only the range appended
                // just before it, measured from the length taken before the append.
                spannableStringBuilder.setSpan(styleSpan, boldStart, spannableStringBuilder.length(), 17);
                // The space sits outside both spans, so it is neither bold nor coloured.
                spannableStringBuilder.append(" ");
                // Resolved from the fragment's own context, not from the localized resources used
                // for the strings.
                int color = ContextCompat.getColor(context, R.color.secondaryTextColor);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
                int colorStart = spannableStringBuilder.length();
                spannableStringBuilder.append(privacyPolicy);
                spannableStringBuilder.setSpan(foregroundColorSpan, colorStart, spannableStringBuilder.length(), 17);
                // Wraps the builder in an immutable SpannedString, so later changes to the builder
                // would not reach the text view.
                tncTextView.setText(new SpannedString(spannableStringBuilder));
                return;
            }
            // Reached only when a context exists but onCreateView has not yet assigned the
            // binding.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // A host implementing neither interface leaves both fields unchanged, and one implementing
        // both fills both.
        if (context instanceof LanguagePickerListener) {
            this.listener = (LanguagePickerListener) context;
        }
        // onViewCreated, which always runs after onAttach, reads this to decide whether retry is
        // offered for generic errors.
        if (context instanceof RetryCallback) {
            this.retryCallback = (RetryCallback) context;
        }
    }
}
