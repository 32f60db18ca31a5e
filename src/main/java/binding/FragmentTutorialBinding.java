/*
 * Holds the paged tutorial's views as final fields. Unlike most bindings here, this class does not
 * implement ViewBinding, so getRoot is a plain method.
 */
package binding;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewpager2.widget.ViewPager2;
import com.velvalin.freemoney.pro.view.PrimaryActionButton;
import com.velvalin.freemoney.pro.view.PrimaryCard;

/**
 * Views of fragment_tutorial (the paged tutorial).
 */
public final class FragmentTutorialBinding {
    /**
     * The whole screen is a PrimaryCard, which is what getRoot returns.
     */
    public final PrimaryCard root;
    public final AppCompatImageButton btnClose;
    public final PrimaryActionButton btnNext;
    public final PrimaryActionButton btnPrev;
    public final LinearLayout pageIndicatorView;
    public final ViewPager2 viewPager;

    public FragmentTutorialBinding(PrimaryCard root, AppCompatImageButton btnClose, PrimaryActionButton btnNext, PrimaryActionButton btnPrev, LinearLayout pageIndicatorView, ViewPager2 viewPager) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnNext = btnNext;
        this.btnPrev = btnPrev;
        this.pageIndicatorView = pageIndicatorView;
        this.viewPager = viewPager;
    }

    public PrimaryCard getRoot() {
        return root;
    }
}
