/*
 * Click listener shared by the suspended-account screen's buttons, which picks its action from the
 * type given at construction. Both actions show a new dialog fragment on the owner's parent
 * fragment manager.
 */
package app.announcements;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import app.verification.PhoneEntryFragment;

/**
 * Type 0 opens phone entry; every other value opens the contact sheet.
 */
public final class AccountSuspendedClickListener implements View.OnClickListener {

    public final AccountSuspendedFragment owner;
    public final int type;

    /**
     * AccountSuspendedFragment passes 0 for the login button and 1 for contact.
     */
    public AccountSuspendedClickListener(final AccountSuspendedFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                final Fragment host = owner;
                // Fails at once if owner is null, rather than later inside
                // getParentFragmentManager.
                Intrinsics.checkNotNullParameter(host, "this$0");
                PhoneEntryFragment fragment = new PhoneEntryFragment();
                // The referral key is passed with a null value rather than left out.
                var args = BundleKt.bundleOf(new Pair<>("REFERRAL_VALIDITY_MODEL", null));
                fragment.setArguments(args);
                // A newly built fragment has no tag yet, so getTag() here yields null and the
                // dialog is shown untagged.
                fragment.show(host.getParentFragmentManager(), fragment.getTag());
                break;
            default:
                final Fragment sheet = owner;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                ContactUsFragment contactUsFragment = new ContactUsFragment();
                contactUsFragment.show(sheet.getParentFragmentManager(), contactUsFragment.getTag());
                break;
        }
    }
}
