/*
 * Inflates the redeem wallet layout and looks up its six required child views in a fixed order. It
 * fails with the resource name of the first view that is absent. onViewCreated then reads the
 * binding that onCreateView fills and attaches a list adapter to the list view.
 */
package redeem;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import adapter.RedeemAdapter;

import app.base.BaseFragment;


import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.view.PrimaryActionButton;
import com.velvalin.freemoney.pro.view.PrimaryCard;

import databinding.FragmentRedeemWalletBinding;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

/**
 * Builds the redeem wallet screen. Its views are bound into a FragmentRedeemWalletBinding, and
 * the list starts empty.
 */
public final class RedeemWalletFragment extends BaseFragment {

    /**
     * Null until onCreateView succeeds; then holds the root and the six child views.
     */
    public FragmentRedeemWalletBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflating without a parent means no layout params from a container are applied. The view
        // comes back unattached, for the fragment system to add.
        View view = getLayoutInflater().inflate(R.layout.fragment_redeem_wallet, null, false);
        // id of the view looked up last, reported when that view is missing
        int missingId = R.id.btn_transfer;
        // Each lookup runs only when the one before it found its view, and missingId moves forward
        // just before each. If img_check is absent, for example, missingId holds img_check when
        // control falls through to the throw.
        PrimaryActionButton transferButton = (PrimaryActionButton) ViewBindings.findChildViewById(view, R.id.btn_transfer);
        if (transferButton != null) {
            missingId = R.id.img_check;
            AppCompatImageView checkImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_check);
            if (checkImage != null) {
                missingId = R.id.layout_redeem_info;
                PrimaryCard redeemInfoCard = (PrimaryCard) ViewBindings.findChildViewById(view, R.id.layout_redeem_info);
                if (redeemInfoCard != null) {
                    missingId = R.id.layout_secondary_number;
                    ConstraintLayout secondaryNumberLayout = (ConstraintLayout) ViewBindings.findChildViewById(view,
                            R.id.layout_secondary_number);
                    if (secondaryNumberLayout != null) {
                        missingId = R.id.list_view;
                        ListView listView = (ListView) ViewBindings.findChildViewById(view, R.id.list_view);
                        if (listView != null) {
                            missingId = R.id.tv_add_secondary_number;
                            AppCompatTextView addSecondaryNumberText = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                    R.id.tv_add_secondary_number);
                            if (addSecondaryNumberText != null) {
                                // The inflated root must itself be a ConstraintLayout, or this
                                // cast throws ClassCastException.
                                ConstraintLayout root = (ConstraintLayout) view;
                                binding = new FragmentRedeemWalletBinding(root, transferButton, checkImage,
                                        redeemInfoCard, secondaryNumberLayout, listView, addSecondaryNumberText);
                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName turns the saved id into its full
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initFragmentViews() {}

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // binding is set only in onCreateView, so this must run after onCreateView has returned its view. Otherwise
        // binding is still null.
        super.onViewCreated(view, savedInstanceState);
        // requireContext throws if the fragment is not attached, so this must run while it is.
        RedeemAdapter adapter = new RedeemAdapter(requireContext(), new ArrayList<>());
        // A new adapter is set each time the view is created, so no items carry over from an
        // earlier view.
        binding.listView.setAdapter(adapter);

    }

    @Override
    public void initFragmentListeners()  {}
}
