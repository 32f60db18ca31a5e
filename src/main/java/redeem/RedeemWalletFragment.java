package redeem;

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

    public FragmentRedeemWalletBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        e_2.n(inflater, "inflater");
        // The view is inflated with no parent and not attached. The framework attaches the
        // returned root. The inflater argument is not used here.
        View view = r().inflate(R.layout.fragment_redeem_wallet, null, false);
        // id of the view looked up last, reported when that view is missing
        int missingId = R.id.btn_transfer;
        // Views are looked up in this order. The first one not found ends the chain, and its id is
        // the one named in the exception.
        PrimaryActionButton transferButton = (PrimaryActionButton) b_2.h(view, R.id.btn_transfer);
        if (transferButton != null) {
            missingId = R.id.img_check;
            AppCompatImageView checkImage = (AppCompatImageView) b_2.h(view, R.id.img_check);
            if (checkImage != null) {
                missingId = R.id.layout_redeem_info;
                PrimaryCard redeemInfoCard = (PrimaryCard) b_2.h(view, R.id.layout_redeem_info);
                if (redeemInfoCard != null) {
                    missingId = R.id.layout_secondary_number;
                    ConstraintLayout secondaryNumberLayout = (ConstraintLayout) b_2.h(view,
                            R.id.layout_secondary_number);
                    if (secondaryNumberLayout != null) {
                        missingId = R.id.list_view;
                        ListView listView = (ListView) b_2.h(view, R.id.list_view);
                        if (listView != null) {
                            missingId = R.id.tv_add_secondary_number;
                            AppCompatTextView addSecondaryNumberText = (AppCompatTextView) b_2.h(view,
                                    R.id.tv_add_secondary_number);
                            if (addSecondaryNumberText != null) {
                                // This cast requires the top element of the layout to be a
                                // ConstraintLayout.
                                ConstraintLayout root = (ConstraintLayout) view;
                                binding = new FragmentRedeemWalletBinding(root, transferButton, checkImage,
                                        redeemInfoCard, secondaryNumberLayout, listView, addSecondaryNumberText);
                                e_2.m(root, "binding.root");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives the full
        // "package:type/entry" name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initFragmentViews() {}

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        e_2.n(view, "view");
        // binding is set only in J, so this must run after J has returned its view. Otherwise
        // binding is still null.
        super.onViewCreated(view, bundle);
        // The adapter starts with an empty list, so no rows show at first.
        RedeemAdapter adapter = new RedeemAdapter(c0(), new ArrayList<>());
        ((ListView) binding.listView).setAdapter(adapter);

    }

    @Override
    public void initFragmentListeners()  {}

    /** The fragment's inflater and context under the names this file calls. */
    private LayoutInflater r() {
        return getLayoutInflater();
    }

    private android.content.Context c0() {
        return requireContext();
    }

    /** The library calls under the names this file makes them. */
    private static final class e_2 {
        static void n(Object value, String name) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
        }

        static void m(Object value, String expression) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
        }
    }

    private static final class b_2 {
        static <T extends View> T h(View rootView, int id) {
            return ViewBindings.findChildViewById(rootView, id);
        }
    }
}
