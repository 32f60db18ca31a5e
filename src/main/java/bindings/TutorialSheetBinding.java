/*
 * Gives both tutorial sheets one type with a shared root, close view, primary button, title and
 * description, plus fields that only one sheet has. The constructor that ran decides which pair is
 * set: layoutImg and scrollView, or body and lottie.
 */
package bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.velvalin.freemoney.pro.view.PrimaryActionButton;
import com.velvalin.freemoney.pro.view.PrimaryCard;

/**
 * Views of the two tutorial sheets, one constructor each: fragment_start_tutorial (the offer;
 * btnPrimary is btn_continue) and fragment_cancel_tutorial (after declining; btnPrimary is
 * btn_okay). Views the other layout lacks stay null.
 */
public final class TutorialSheetBinding {
    public final PrimaryCard root;
    /**
     * Typed as View because the start sheet passes an AppCompatButton and the cancel sheet an
     * AppCompatImageButton.
     */
    public final View btnClose;
    public final PrimaryActionButton btnPrimary;
    public final AppCompatTextView tvDesc;
    public final AppCompatTextView tvTitle;
    public final ConstraintLayout layoutImg;
    public final NestedScrollView scrollView;
    public final ConstraintLayout body;
    public final LottieAnimationView lottie;

    /**
     * Start sheet constructor. body and lottie are null, so code that uses them must check first.
     */
    public TutorialSheetBinding(PrimaryCard root, AppCompatButton btnClose, PrimaryActionButton btnContinue, ConstraintLayout layoutImg, NestedScrollView scrollView, AppCompatTextView tvDesc, AppCompatTextView tvTitle) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnPrimary = btnContinue;
        this.layoutImg = layoutImg;
        this.scrollView = scrollView;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
        this.body = null;
        this.lottie = null;
    }

    /**
     * Cancel sheet constructor, with layoutImg and scrollView left null. Its parameter order
     * differs from the other constructor, with body second.
     */
    public TutorialSheetBinding(PrimaryCard root, ConstraintLayout body, AppCompatImageButton btnClose, PrimaryActionButton btnOkay, LottieAnimationView lottie, AppCompatTextView tvDesc, AppCompatTextView tvTitle) {
        this.root = root;
        this.body = body;
        this.btnClose = btnClose;
        this.btnPrimary = btnOkay;
        this.lottie = lottie;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
        this.layoutImg = null;
        this.scrollView = null;
    }

    public PrimaryCard getRoot() {
        return root;
    }
}
