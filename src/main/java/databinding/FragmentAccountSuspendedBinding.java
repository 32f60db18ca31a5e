/*
 * View binding that holds the suspended-account card root, its title and description, a contact
 * text and a PrimaryActionButton for login.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.velvalin.freemoney.pro.view.PrimaryActionButton;
import com.velvalin.freemoney.pro.view.PrimaryCard;

/**
 * Binding of layout fragment_account_suspended.
 */
public final class FragmentAccountSuspendedBinding implements ViewBinding {
    public final PrimaryCard root;
    public final AppCompatTextView contactButton;
    /**
     * A PrimaryActionButton, so setLoading can show a spinner and block taps on it.
     */
    public final PrimaryActionButton loginButton;
    public final AppCompatTextView desc;
    public final AppCompatTextView title;

    /**
     * The parameters btnContactUs and btnLogin fill contactButton and loginButton; the other three
     * keep their names.
     */
    public FragmentAccountSuspendedBinding(PrimaryCard root, AppCompatTextView btnContactUs, PrimaryActionButton btnLogin,
            AppCompatTextView desc, AppCompatTextView title) {
        this.root = root;
        this.contactButton = btnContactUs;
        this.loginButton = btnLogin;
        this.desc = desc;
        this.title = title;
    }

    @NonNull
    @Override
    public PrimaryCard getRoot() {
        return root;
    }
}
