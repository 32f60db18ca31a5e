/*
 * Holds the views of the reward card: a close image, an inner MaterialCardView, an image, a title,
 * a description and the text for the amount won. The constructor keeps each view it is passed in a
 * final field under the same name. getRoot returns the outer PrimaryCard.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.velvalin.freemoney.pro.view.PrimaryCard;

/**
 * Views of fragment_roulette_reward.
 */
public final class FragmentRouletteRewardBinding implements ViewBinding {
    public final PrimaryCard rootView;
    /**
     * btnClose is typed as an AppCompatImageView, not a button, so it reacts to taps only once a
     * click listener is set on it.
     */
    public final AppCompatImageView btnClose;
    public final MaterialCardView cardView;
    public final AppCompatImageView imgVelvalin;
    public final AppCompatTextView rewardDesc;
    public final AppCompatTextView tvVelvalinWon;
    public final AppCompatTextView youWonTitle;

    public FragmentRouletteRewardBinding(PrimaryCard rootView, AppCompatImageView btnClose, MaterialCardView cardView,
            AppCompatImageView imgVelvalin, AppCompatTextView rewardDesc, AppCompatTextView tvVelvalinWon,
            AppCompatTextView youWonTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.cardView = cardView;
        this.imgVelvalin = imgVelvalin;
        this.rewardDesc = rewardDesc;
        this.tvVelvalinWon = tvVelvalinWon;
        this.youWonTitle = youWonTitle;
    }

    @Override
    public PrimaryCard getRoot() {
        return rootView;
    }
}
