package bindings;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import com.velvalin.freemoney.pro.view.PrimaryActionButton;
import com.velvalin.freemoney.pro.view.PrimaryCard;

/**
 * Views of fragment_start_tutorial (the tutorial offer); btnPrimary is btn_continue.
 */
public final class FragmentStartTutorialBinding {
    public final PrimaryCard root;
    public final AppCompatButton btnClose;
    public final PrimaryActionButton btnPrimary;
    public final ConstraintLayout layoutImg;
    public final NestedScrollView scrollView;
    public final AppCompatTextView tvDesc;
    public final AppCompatTextView tvTitle;

    public FragmentStartTutorialBinding(PrimaryCard root, AppCompatButton btnClose, PrimaryActionButton btnContinue, ConstraintLayout layoutImg, NestedScrollView scrollView, AppCompatTextView tvDesc, AppCompatTextView tvTitle) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnPrimary = btnContinue;
        this.layoutImg = layoutImg;
        this.scrollView = scrollView;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    public PrimaryCard getRoot() {
        return root;
    }
}
