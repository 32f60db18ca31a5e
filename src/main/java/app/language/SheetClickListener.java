package app.language;

import android.view.View;

import app.util.AccountDialogs;

public final class SheetClickListener implements View.OnClickListener{
    public final int type;
    public final LanguageSelectionFragment owner;

    public SheetClickListener(final LanguageSelectionFragment owner, final int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        // type 0 opens the privacy policy. Every other value falls to the default branch, which
        // calls dismiss on the owner.
        switch (this.type) {
            default: {
                final LanguageSelectionFragment fragment = this.owner;
                fragment.dismiss();
                return;
            }
            case 0: {
                final LanguageSelectionFragment fragment = this.owner;
                AccountDialogs.INSTANCE.openPrivacyPolicy(fragment.getContext());
                return;
            }
        }
    }
}
