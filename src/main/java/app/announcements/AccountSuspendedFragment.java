/*
 * Builds the account-suspended bottom sheet. onCreateView inflates the layout, requires four
 * children, stores them in a FragmentAccountSuspendedBinding and returns the card root. initViews
 * must run after that; it fails fast if binding is still null, then wires the login and contact
 * buttons to AccountSuspendedClickListener instances that differ only by type.
 */
package app.announcements;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.view.PrimaryActionButton;
import com.velvalin.freemoney.pro.view.PrimaryCard;

import app.base.BottomSheetBaseFragment;
import databinding.FragmentAccountSuspendedBinding;
import kotlin.jvm.internal.Intrinsics;

public final class AccountSuspendedFragment extends BottomSheetBaseFragment {

    /**
     * Set by onCreateView; null before it, which initViews turns into an uninitialized-property
     * exception.
     */
    public FragmentAccountSuspendedBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = getLayoutInflater().inflate(R.layout.fragment_account_suspended, null, false);
        // Children are checked in the order contact, login, description, title; id is updated
        // before each lookup, so if login is missing the message names btn_login.
        int id = R.id.btn_contact_us;
        AppCompatTextView btnContactUs = ViewBindings.findChildViewById(view, id);
        if (btnContactUs != null) {
            id = R.id.btn_login;
            PrimaryActionButton btnLogin = ViewBindings.findChildViewById(view, id);
            if (btnLogin != null) {
                id = R.id.desc;
                AppCompatTextView desc = ViewBindings.findChildViewById(view, id);
                if (desc != null) {
                    id = R.id.title;
                    AppCompatTextView title = ViewBindings.findChildViewById(view, id);
                    if (title != null) {
                        PrimaryCard card = (PrimaryCard) view;
                        // The constructor takes the contact button before the login button;
                        // initViews reaches them as contactButton and loginButton.
                        binding = new FragmentAccountSuspendedBinding(card, btnContactUs, btnLogin, desc, title);
                        // The check is on card, the same object passed first to the binding and
                        // returned as the fragment view.
                        Intrinsics.checkNotNullExpressionValue(card, "binding.root");
                        return card;
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void initViews() {
        // Reads the field once, so the null check and both listeners use one binding. Type 0 goes
        // to login and 1 to contact; AccountSuspendedClickListener treats any non-zero type as contact.
        final FragmentAccountSuspendedBinding suspendedBinding = binding;
        if (suspendedBinding == null) {
            // This call throws, so the throw null after it only ends the branch for the compiler's
            // flow analysis.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        suspendedBinding.loginButton.setOnClickListener(new AccountSuspendedClickListener(this, 0));
        suspendedBinding.contactButton.setOnClickListener(new AccountSuspendedClickListener(this, 1));
    }

    @Override
    public void setupObservers() {

    }
}
