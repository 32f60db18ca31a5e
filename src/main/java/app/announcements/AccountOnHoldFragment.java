/*
 * Builds the account-on-hold bottom sheet. onCreateView inflates the layout, finds the action
 * button, description and title, wraps them with the card root in a PrimaryCardBinding kept in
 * binding, and returns that root. initViews reads binding, so it must run after onCreateView has
 * set it; it sends action button taps to a ClickDispatcher built with this fragment.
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
import bindings.PrimaryCardBinding;
import app.ui.clicks.ClickDispatcher;
import kotlin.jvm.internal.Intrinsics;

public final class AccountOnHoldFragment extends BottomSheetBaseFragment {

    public static final int ZERO = 0;
    /**
     * Null until onCreateView succeeds; initViews reads it without a null check.
     */
    public PrimaryCardBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each child is required; id holds the ID being looked up, so the exception names the first
        // missing one.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with a null parent and attachToRoot false, so the unattached root is returned
        // as the fragment view and the container argument goes unused.
        View view = getLayoutInflater().inflate(R.layout.fragment_account_on_hold, null, false);
        int id = R.id.actionButton;
        PrimaryActionButton actionButton = ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = R.id.desc;
            AppCompatTextView desc = ViewBindings.findChildViewById(view, id);
            if (desc != null) {
                id = R.id.title;
                AppCompatTextView title = ViewBindings.findChildViewById(view, id);
                if (title != null) {
                    // The layout root itself is cast to PrimaryCard, so a layout with another root
                    // type fails here with ClassCastException.
                    PrimaryCard card = (PrimaryCard) view;
                    binding = new PrimaryCardBinding(card, actionButton, desc, title, 0);
                    var root = binding.root;
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    return root;
                }
            }
        }

        // getResourceName gives the full package:type/entry name, so the message names the exact
        // missing child.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void setupObservers() {

    }

    @Override
    public void initViews() {
        binding.actionButton.setOnClickListener(new ClickDispatcher(this));
    }
}
