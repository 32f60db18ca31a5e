/*
 * Keeps the English and Hindi cards of the language sheet mutually exclusive. Checking one card
 * unchecks the other and tells the sheet to update its texts for the checked language. Uncheck
 * events are ignored.
 */
package app.language;

import android.widget.CompoundButton;

import com.velvalin.freemoney.pro.model.Languages;

import databinding.FragmentLanguageSelectionBinding;

public final class LanguageCheckedListener implements CompoundButton.OnCheckedChangeListener{
    /**
     * A value of 0 gives the English card's behaviour, and any other value gives the Hindi card's.
     */
    public final int kind;
    public final FragmentLanguageSelectionBinding binding;
    public final LanguageSelectionFragment owner;

    public LanguageCheckedListener(final FragmentLanguageSelectionBinding binding, final LanguageSelectionFragment owner, final int kind) {
        this.kind = kind;
        this.binding = binding;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        final LanguageSelectionFragment owner = this.owner;
        final FragmentLanguageSelectionBinding binding = this.binding;
        switch (this.kind) {
            default: {
                if (isChecked) {
                    // Because isChecked ^ true is false here, this unchecks the English card. If
                    // that fires its listener, the uncheck reaches break and does nothing, so the
                    // two listeners never loop.
                    binding.cardEnglish.setChecked(isChecked ^ true);
                    owner.updateTexts(Languages.HINDI);
                    return;
                }
                break;
            }
            case 0: {
                if (isChecked) {
                    binding.cardHindi.setChecked(isChecked ^ true);
                    owner.updateTexts(Languages.ENGLISH);
                    return;
                }
                break;
            }
        }
    }
}
