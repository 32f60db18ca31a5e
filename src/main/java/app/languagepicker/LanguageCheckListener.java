/*
 * Keeps the deeplink picker's English and Hindi radio buttons mutually exclusive and reports each
 * newly checked language to the fragment.
 */
package app.languagepicker;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import com.velvalin.freemoney.pro.model.Languages;

import app.databinding.FragmentLanguageSelectionDeeplinkBinding;

public final class LanguageCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;  public final FragmentLanguageSelectionDeeplinkBinding binding;    public final LanguagePickerFragment fragment;      @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // Mode 0 belongs to the English button; any other mode is treated as the Hindi button.
        switch (mode) {
            default: { FragmentLanguageSelectionDeeplinkBinding binding = this.binding; LanguagePickerFragment fragment = this.fragment;
Intrinsics.checkNotNullParameter(binding, "$this_with"); Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only a check acts: the English card is unchecked and Hindi is applied. If that
                // card carries a listener of this class, its unchecked callback does nothing, so
                // the two buttons do not keep toggling each other.
                if (isChecked) { binding.cardEnglish.setChecked(!isChecked); fragment.applyLanguage(Languages.HINDI); } break; }
            case 0: { FragmentLanguageSelectionDeeplinkBinding binding = this.binding; LanguagePickerFragment fragment = this.fragment;
Intrinsics.checkNotNullParameter(binding, "$this_with"); Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (isChecked) { binding.cardHindi.setChecked(!isChecked); fragment.applyLanguage(Languages.ENGLISH); } break; }
        }
    }   public LanguageCheckListener(final FragmentLanguageSelectionDeeplinkBinding binding, final LanguagePickerFragment fragment, final int mode) {this.mode = mode; this.binding = binding; this.fragment = fragment; }
}
