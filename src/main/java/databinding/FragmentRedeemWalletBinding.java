/*
 * Holds the root ConstraintLayout and the ListView of options for the redeem-wallet screen, each
 * in a final field set once by the constructor. getRoot returns the root so the host can show the
 * screen, and the list is reached directly through listView.
 */
package databinding;

import android.widget.ListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvalin.freemoney.pro.view.PrimaryActionButton;
import com.velvalin.freemoney.pro.view.PrimaryCard;

/**
 * Views of fragment_redeem_wallet: the redeem options list and the transfer button.
 */
public final class FragmentRedeemWalletBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * A plain ListView draws rows only after an adapter is set on it.
     */
    public final ListView listView;

    public FragmentRedeemWalletBinding(ConstraintLayout rootView, PrimaryActionButton btnTransfer,
            AppCompatImageView imgCheck, PrimaryCard layoutRedeemInfo, ConstraintLayout layoutSecondaryNumber,
            ListView listView, AppCompatTextView tvAddSecondaryNumber) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
