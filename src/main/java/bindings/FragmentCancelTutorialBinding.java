package bindings;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.velvalin.freemoney.pro.view.PrimaryActionButton;
import com.velvalin.freemoney.pro.view.PrimaryCard;

/**
 * Views of fragment_cancel_tutorial (shown after declining); btnPrimary is btn_okay.
 */
public final class FragmentCancelTutorialBinding {
    public final PrimaryCard root;
    public final ConstraintLayout body;
    public final AppCompatImageButton btnClose;
    public final PrimaryActionButton btnPrimary;
    public final LottieAnimationView lottie;
    public final AppCompatTextView tvDesc;
    public final AppCompatTextView tvTitle;

    public FragmentCancelTutorialBinding(PrimaryCard root, ConstraintLayout body, AppCompatImageButton btnClose, PrimaryActionButton btnOkay, LottieAnimationView lottie, AppCompatTextView tvDesc, AppCompatTextView tvTitle) {
        this.root = root;
        this.body = body;
        this.btnClose = btnClose;
        this.btnPrimary = btnOkay;
        this.lottie = lottie;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    public PrimaryCard getRoot() {
        return root;
    }
}
