/*
 * Holds the sign-up celebration card's views; the constructor sets them once and they never change
 * afterwards. It does not implement ViewBinding, and getRoot simply returns the card that was
 * passed in.
 */
package app.announcements;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import com.airbnb.lottie.LottieAnimationView;
import com.velvalin.freemoney.pro.view.PrimaryCard;

/**
 * Views of fragment_signup_succesfull (the sign-up celebration).
 */
public final class FragmentSignupSuccesfullBinding {
    public final PrimaryCard root;
    public final AppCompatImageButton btnClose;
    public final AppCompatTextView desc;
    public final LottieAnimationView lottieReward;
    public final AppCompatTextView title;

    /**
     * Takes views already found in the inflated layout and does no lookups itself.
     */
    public FragmentSignupSuccesfullBinding(PrimaryCard root, AppCompatImageButton btnClose, AppCompatTextView desc, LottieAnimationView lottieReward, AppCompatTextView title) {
        this.root = root;
        this.btnClose = btnClose;
        this.desc = desc;
        this.lottieReward = lottieReward;
        this.title = title;
    }

    public PrimaryCard getRoot() {
        return root;
    }
}
