/*
 * Builds the wallet card binding from an inflated view. The constructor is private, so bind is the
 * only way to create it.
 */
package wallet;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.approx.white.digicoinz.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of layout_roulette_wallet, the wallet card included in the Spin & Win screen.
 */
public final class LayoutRouletteWalletBinding implements ViewBinding {
    public final MaterialCardView walletCard;
    public final AppCompatTextView tvWalletBalance;

    private LayoutRouletteWalletBinding(MaterialCardView walletCard, AppCompatTextView tvWalletBalance) {
        this.walletCard = walletCard;
        this.tvWalletBalance = tvWalletBalance;
    }

    public static LayoutRouletteWalletBinding bind(View view) {
        // Only tvWalletBalance is checked. When it is absent, bind throws NullPointerException
        // naming its resource, and a root that is not a MaterialCardView makes the cast throw
        // ClassCastException.
        AppCompatTextView balance = ViewBindings.findChildViewById(view, R.id.tvWalletBalance);
        if (balance == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.tvWalletBalance)));
        }
        return new LayoutRouletteWalletBinding((MaterialCardView) view, balance);
    }

    @Override
    public MaterialCardView getRoot() {
        return walletCard;
    }
}
