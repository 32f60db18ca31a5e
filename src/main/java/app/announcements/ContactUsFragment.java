/*
 * Builds the contact-us bottom sheet. onCreateView inflates the layout, requires the contact
 * button, description and title, and stores them with the card root in a PrimaryCardBinding.
 * initViews, which needs binding already set, routes taps on that button to a ClickDispatcher
 * built with this fragment. onViewCreated adds nothing beyond the non-null check on view.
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

public final class ContactUsFragment extends BottomSheetBaseFragment {

    public static final int ZERO = 0;
    /**
     * Set by onCreateView; initViews reads it without checking for null.
     */
    public PrimaryCardBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Lookup stops at the first missing child; id then holds that ID for the message.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The container is not used; the unattached root becomes the fragment view.
        View view = getLayoutInflater().inflate(R.layout.fragment_contact_us, null, false);
        // The binding names this button actionButton, so initViews sets the click listener on
        // it.
        int id = R.id.btn_contact_us;
        // A missing button leaves id on btn_contact_us, so the thrown message names it.
        PrimaryActionButton btnContactUs = ViewBindings.findChildViewById(view, id);
        if (btnContactUs != null) {
            id = R.id.desc;
            AppCompatTextView desc = ViewBindings.findChildViewById(view, id);
            if (desc != null) {
                id = R.id.title;
                AppCompatTextView title = ViewBindings.findChildViewById(view, id);
                if (title != null) {
                    PrimaryCard card = (PrimaryCard) view;
                    // Same binding type as the on-hold sheet, built with 1 rather than 0 as its
                    // last argument.
                    binding = new PrimaryCardBinding(card, btnContactUs, desc, title, 1);
                    var root = binding.root;
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    return root;
                }
            }
        }

        // Reached only when a lookup returned null; id still holds that child's ID.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setupObservers() {

    }

    @Override
    public void initViews() {
        binding.actionButton.setOnClickListener(new ClickDispatcher(this));
    }
}
