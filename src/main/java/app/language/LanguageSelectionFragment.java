/*
 * Shows a non-cancellable sheet where the user picks English or Hindi, with its texts shown in the
 * picked language. newInstance stores a LanguageSelectionType in the arguments. onCreateView
 * inflates the layout and builds the binding that every later step reads. onViewCreated copies the
 * type into the lazily created view model, hides views for that type and renders texts for the
 * language held by UserSession. initViews checks the radio button matching that language and
 * attaches listeners, and updateTexts reloads every string from resources localized to the given
 * language, so it can run again for another language.
 */
package app.language;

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
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelStoreOwner;

import app.base.BottomSheetBaseFragment;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.lottie.LottieAnimationView;
import com.approx.white.digicoinz.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.velvalin.freemoney.pro.model.LanguageSelectionType;
import com.velvalin.freemoney.pro.model.Languages;
import com.velvalin.freemoney.pro.view.PrimaryActionButton;
import com.velvalin.freemoney.pro.view.PrimaryCard;

import java.util.Locale;

import kotlin.Pair;

import kotlin.LazyKt;

import androidx.core.content.ContextCompat;

import androidx.viewbinding.ViewBindings;
import androidx.core.os.BundleKt;

import language.LanguageSelectionViewModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import org.koin.java.KoinJavaComponent;

import databinding.FragmentLanguageSelectionBinding;

import app.util.AppUtils;
import app.util.UserSession;

public final class LanguageSelectionFragment extends BottomSheetBaseFragment {
    public static final int DEFAULT_FLAG = 0; 
    /**
     * Holds the views built in onCreateView and stays null until then; each reader in this class
     * throws an uninitialized-property exception rather than dereferencing null.
     */
    public FragmentLanguageSelectionBinding binding;
 

 /**
  * The type is stored under "LANGUAGE_SELECTION_TYPE", the same key onViewCreated reads back, so the two
  * strings must stay identical.
  */
 public static final LanguageSelectionFragment newInstance(final LanguageSelectionType selectionType) {
        // A null type fails here with an exception naming selectionType, before any fragment is
        // built.
        Intrinsics.checkNotNullParameter(selectionType, "selectionType"); LanguageSelectionFragment fragment = new LanguageSelectionFragment();
        Bundle args = BundleKt.bundleOf(new Pair[]{new Pair("LANGUAGE_SELECTION_TYPE", selectionType)});
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated through the fragment's own inflater with no parent, so the
        // container passed in plays no part and the root gets no parent-derived layout params.
        View view = getLayoutInflater().inflate(R.layout.fragment_language_selection, null, false);
        // Records the ID currently being looked up, so that when a lookup breaks out early the
        // error below can name exactly the view that was absent.
        int missingId;
        // Each required child view is looked up in turn; the first one absent ends the lookup.
        lookup: {
            missingId = R.id.btn_close;
            AppCompatImageButton btnClose = ViewBindings.findChildViewById(view, R.id.btn_close);
            if (btnClose == null) break lookup;
            missingId = R.id.btn_continue;
            PrimaryActionButton btnContinue = ViewBindings.findChildViewById(view, R.id.btn_continue);
            if (btnContinue == null) break lookup;
            missingId = R.id.card_english;
            MaterialRadioButton cardEnglish = ViewBindings.findChildViewById(view, R.id.card_english);
            if (cardEnglish == null) break lookup;
            missingId = R.id.card_hindi;
            MaterialRadioButton cardHindi = ViewBindings.findChildViewById(view, R.id.card_hindi);
            if (cardHindi == null) break lookup;
            missingId = R.id.checkbox;
            MaterialCheckBox checkbox = ViewBindings.findChildViewById(view, R.id.checkbox);
            if (checkbox == null) break lookup;
            missingId = R.id.language_desc;
            AppCompatTextView languageDesc = ViewBindings.findChildViewById(view, R.id.language_desc);
            if (languageDesc == null) break lookup;
            missingId = R.id.layout_checkbox;
            ConstraintLayout layoutCheckbox = ViewBindings.findChildViewById(view, R.id.layout_checkbox);
            if (layoutCheckbox == null) break lookup;
            missingId = R.id.layout_language_cards;
            ConstraintLayout layoutLanguageCards = ViewBindings.findChildViewById(view, R.id.layout_language_cards);
            if (layoutLanguageCards == null) break lookup;
            missingId = R.id.lottie_coin;
            LottieAnimationView lottieCoin = ViewBindings.findChildViewById(view, R.id.lottie_coin);
            if (lottieCoin == null) break lookup;
            missingId = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(view, R.id.scroll_view);
            if (scrollView == null) break lookup;
            missingId = R.id.tv_choose_language_text;
            AppCompatTextView tvChooseLanguageText = ViewBindings.findChildViewById(view, R.id.tv_choose_language_text);
            if (tvChooseLanguageText == null) break lookup;
            missingId = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
            if (tvTitle == null) break lookup;
            missingId = R.id.tv_tnc;
            AppCompatTextView tvTnc = ViewBindings.findChildViewById(view, R.id.tv_tnc);
            if (tvTnc == null) break lookup;
            missingId = R.id.tvt_sub_title;
            AppCompatTextView tvtSubTitle = ViewBindings.findChildViewById(view, R.id.tvt_sub_title);
            if (tvtSubTitle == null) break lookup;
            // The layout root must itself be a PrimaryCard; any other root type would fail this
            // cast with a ClassCastException.
            PrimaryCard primaryCard = (PrimaryCard) view;
            this.binding = new FragmentLanguageSelectionBinding(primaryCard, btnClose, btnContinue, cardEnglish, cardHindi, checkbox,
                    languageDesc, layoutCheckbox, layoutLanguageCards, lottieCoin, scrollView, tvChooseLanguageText, tvTitle,
                    tvTnc, tvtSubTitle);
            Intrinsics.checkNotNullExpressionValue(primaryCard, "binding.root");
            return primaryCard;
        }
        // Reached only through a break, so missingId still holds the ID that was not found: if
        // tv_title is absent, the message names tv_title's full resource name, and the views found
        // before it are discarded.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Turns off cancelling, so back presses and outside taps do not dismiss the sheet.
        setCancelable(false);
        LanguageSelectionViewModel viewModel = getViewModel();
        Bundle bundle = getArguments();
        // Calling getViewModel here creates the view model on first use. With no arguments bundle
        // the type becomes null, the switch below is skipped, and every view stays as inflated.
        viewModel.languageSelectionType = bundle == null ? null : (LanguageSelectionType)bundle.getParcelable("LANGUAGE_SELECTION_TYPE");
        LanguageSelectionType languageSelectionType = getViewModel().languageSelectionType;
        if (languageSelectionType != null) {
            // Only these two types change visibility. GONE views
            // also give up their layout space.
            switch (languageSelectionType) {
                // The show case hides only the close button; the description and the checkbox row
                // stay visible.
                case SHOW_PRIVACY_POLICY_CHECKBOX: {   FragmentLanguageSelectionBinding sheetBinding = this.binding;
                    // The throw call never returns, so sheetBinding is non-null on the following
                    // line.
                    if (sheetBinding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                    AppCompatImageButton btnClose = sheetBinding.btnClose; Intrinsics.checkNotNullExpressionValue(btnClose, "btnClose"); btnClose.setVisibility(View.GONE); break;
                }
                // The hide case removes the description and the checkbox row and keeps the close
                // button.
                case HIDE_PRIVACY_POLICY_CHECKBOX: {   FragmentLanguageSelectionBinding sheetBinding = this.binding;
                    if (sheetBinding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                    AppCompatTextView languageDesc = sheetBinding.languageDesc; Intrinsics.checkNotNullExpressionValue(languageDesc, "languageDesc"); languageDesc.setVisibility(View.GONE);
                    ConstraintLayout layoutCheckbox = sheetBinding.layoutCheckbox; Intrinsics.checkNotNullExpressionValue(layoutCheckbox, "layoutCheckbox"); layoutCheckbox.setVisibility(View.GONE); break;
                }
            }
        }
        // Only the stored code "hi" selects Hindi; any other code, including null, falls back to
        // English, because areEqual compares null safely.
        Languages selectedLanguage = Intrinsics.areEqual(UserSession.INSTANCE.getLanguageCode(), "hi") ? Languages.HINDI : Languages.ENGLISH;
        updateTexts(selectedLanguage);
    }
    @Override
    public void initViews() {
        FragmentLanguageSelectionBinding binding = this.binding;
        // The terms text and the close button share one listener class, told apart by the index
        // passed: 0 here and 1 for the close button.
        if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("binding"); binding.tvTnc.setOnClickListener(new SheetClickListener(this, 0));
        Languages defaultLang = Intrinsics.areEqual(UserSession.INSTANCE.getLanguageCode(), "hi") ? Languages.HINDI : Languages.ENGLISH;
        // Checks exactly one card using the same "hi" rule as onViewCreated. This runs before the
        // checked-change listeners are attached below, so setting the initial state triggers none
        // of them.
        switch (defaultLang) {
            default: { binding.cardEnglish.setChecked(true); 
                binding.cardHindi.setChecked(false); break; }
            case HINDI: { binding.cardEnglish.setChecked(false); 
                binding.cardHindi.setChecked(true); break; }
        }
        binding.btnClose.setOnClickListener(new SheetClickListener(this, 1));
        // Each card gets its own listener instance, index 0 for English and 1 for Hindi, and both
        // hold this binding.
        binding.cardEnglish.setOnCheckedChangeListener(new LanguageCheckedListener(binding, this, 0));
        binding.cardHindi.setOnCheckedChangeListener(new LanguageCheckedListener(binding, this, 1));
        binding.btnContinue.setOnClickListener(new OnClickHandler(this, binding));
    }
    /**
     * Left empty; this sheet observes nothing.
     */
    @Override
    public void setupObservers() {}
    public final void updateTexts(final Languages languages) {
        // When the fragment is detached, context is null, localization stays null, and every
        // string below becomes null.
        Context context = this.getContext(); Resources localization = null;
        if (context != null) {
            String languageCode;
            // Hindi maps to "hi"; every other Languages value maps to "en".
            switch (languages) {
                case HINDI: languageCode = "hi"; break;
                default: languageCode = "en"; break;
            }
            // Strings come from the Resources returned for the chosen locale, not from the
            // fragment's own getString, so the texts follow the passed language.
            localization = AppUtils.getLocalizedResources(context, new Locale(languageCode));
        }
        String welcomeTitle = (localization == null) ? null : localization.getString(R.string.welcome_to_velvalin);
        String tagLine = (localization == null) ? null : localization.getString(R.string.india_s_best_reward_platform);
        String languageLabel = (localization == null) ? null : localization.getString(R.string.choose_your_language);
        String alertNote = (localization == null) ? null : localization.getString(R.string.language_settings_can_be_changed_nas_per_preference_in_profile);
        String baseTncText = (localization == null) ? null : localization.getString(R.string.tnc_text);
        String privacyPolicy = (localization == null) ? null : localization.getString(R.string.privacy_policy);
        String saveText = (localization == null) ? null : localization.getString(R.string.save);

        FragmentLanguageSelectionBinding sheetBinding = this.binding;
        // The binding check comes first, so a call before onCreateView throws even when detached.
        // A bound but detached fragment returns here with its views untouched, so the null strings
        // above are never written.
        if (sheetBinding == null) Intrinsics.throwUninitializedPropertyAccessException("binding"); Context currentContext = this.getContext(); if (currentContext == null) return;
        sheetBinding.tvTitle.setText(welcomeTitle);
        sheetBinding.tvtSubTitle.setText(tagLine);
        sheetBinding.tvChooseLanguageText.setText(languageLabel);
        sheetBinding.languageDesc.setText(alertNote);
        sheetBinding.btnContinue.setText(saveText);
        TextView tncTextView = sheetBinding.tvTnc;
        SpannableStringBuilder tncBuilder = new SpannableStringBuilder();
        // The terms text is appended first and spanned from its start offset to the builder's
        // current end; the plain space that follows falls outside that span.
        StyleSpan boldSpan = new StyleSpan(1); int boldStart = tncBuilder.length();
        tncBuilder.append(baseTncText); tncBuilder.setSpan(boldSpan, boldStart, tncBuilder.length(), 17); tncBuilder.append(" ");
        // The color is resolved through currentContext, which has just been checked to be non-null.
        int color = ContextCompat.getColor(currentContext, R.color.secondaryTextColor);
        // The privacy-policy span starts after the space. With a terms text of 20 characters, the
        // first span covers 0 to 20, the space sits at 20, and the colored span runs from 21 to
        // the end.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color); int colorStart = tncBuilder.length(); tncBuilder.append(privacyPolicy); tncBuilder.setSpan(colorSpan, colorStart, tncBuilder.length(), 17);
        // Wraps the builder in an immutable SpannedString copy that keeps both spans.
        tncTextView.setText(new SpannedString(tncBuilder));
    }
    /**
     * Returns the value of the viewModel field declared just after this method. That lazy is
     * resolved once, under a lock, on the first call and then reused; in this class onViewCreated
     * makes that first call.
     */
    public final LanguageSelectionViewModel getViewModel() {
        return (LanguageSelectionViewModel) this.viewModel.getValue();
    } public final kotlin.Lazy viewModel = LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(this, null, null));

    /**
     * Supplies the LanguageSelectionViewModel for the stored owner. invoke() passes that owner and the
     * view model class to the lookup.
     */
    public static final class ViewModelInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
        /**
         * The owner the view model is scoped to; the fragment passes itself.
         */
        public final ViewModelStoreOwner viewModelStoreOwner;
        @Override
        public Object invoke() { return ViewModelLazyKt.getLazyViewModelForClass(Reflection.getOrCreateKotlinClass(LanguageSelectionViewModel.class), this.viewModelStoreOwner, KoinJavaComponent.getKoin().getScopeRegistry().getRootScope(), null, null, null, null).getValue(); }
        /**
         * Only the owner is kept; the qualifier and function arguments are accepted but not
         * stored, and the 0 given to Lambda is this function's arity.
         */
        public ViewModelInitializer(final ViewModelStoreOwner viewModelStoreOwner, final org.koin.core.qualifier.Qualifier qualifier, final kotlin.jvm.functions.Function0 function0) { super(0); this.viewModelStoreOwner = viewModelStoreOwner; }
    }
}
