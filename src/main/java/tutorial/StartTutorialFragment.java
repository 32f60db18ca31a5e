/*
 * Shows the sheet that offers to start the tutorial. onCreateView inflates and binds six views
 * into a TutorialSheetBinding, and initViews attaches a TutorialOptionListener to the close and
 * continue buttons. Index 0 on close opens the cancel sheet, and index 1 on the primary button
 * opens TutorialFragment. Both options first turn off the show-tutorial flag in UserSession and
 * then dismiss this sheet. The sheet cannot be closed by back press or an outside tap.
 */
package tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.base.BottomSheetBaseFragment;

import bindings.TutorialSheetBinding;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.view.PrimaryActionButton;
import com.velvalin.freemoney.pro.view.PrimaryCard;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class StartTutorialFragment extends BottomSheetBaseFragment {
    /**
     * Set in onCreateView; initViews throws if it is read before then.
     */
    public TutorialSheetBinding binding;
    public static final int DEFAULT_INDEX = 0;

    // Binds the views by hand; the first missing view is reported by its resource name.
    @Override
    public View onCreateView(

            LayoutInflater layoutInflater,

            ViewGroup viewGroup,

            Bundle bundle
    ) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");


        // The layout root is cast to PrimaryCard below, so a different root type throws
        // ClassCastException.
        View view = getLayoutInflater().inflate(R.layout.fragment_start_tutorial, null, false);
        // Updated before each lookup, so a null result leaves the id of the view that was not
        // found; a missing scroll_view reports R.id.scroll_view.
        int missingId = R.id.btn_close;
        AppCompatButton btnClose = ViewBindings.findChildViewById(view, R.id.btn_close);
        if (btnClose != null) {
            missingId = R.id.btn_continue;
            PrimaryActionButton btnContinue = ViewBindings.findChildViewById(view,
                    R.id.btn_continue);
            if (btnContinue != null) {
                missingId = R.id.layout_img;
                ConstraintLayout layoutImg = ViewBindings.findChildViewById(view, R.id.layout_img);
                if (layoutImg != null) {
                    missingId = R.id.scroll_view;
                    NestedScrollView scrollView = ViewBindings.findChildViewById(view,
                            R.id.scroll_view);
                    if (scrollView != null) {
                        missingId = R.id.tv_desc;
                        AppCompatTextView tvDesc = ViewBindings.findChildViewById(view,
                                R.id.tv_desc);
                        if (tvDesc != null) {
                            missingId = R.id.tv_title;
                            AppCompatTextView tvTitle = ViewBindings.findChildViewById(view,
                                    R.id.tv_title);
                            if (tvTitle != null) {
                                // This binding takes a different view list from the cancel sheet:
                                // close, continue, image layout, scroll view and the two texts.
                                PrimaryCard root = (this.binding = new TutorialSheetBinding((PrimaryCard) view,
                                        btnClose, btnContinue, layoutImg, scrollView, tvDesc, tvTitle)).getRoot();
                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");

                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup failed, and the exception names that view's full resource
        // name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {


        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Set after super so the sheet ignores back presses and outside taps.
        setCancelable(false);


    }


    @Override
    public void initViews() {


        TutorialSheetBinding binding;
        binding = this.binding;

        if (binding == null) {
            // Always throws; the throw null that follows just closes the branch.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((AppCompatButton) binding.btnClose).setOnClickListener(new TutorialOptionListener(this, DEFAULT_INDEX));

        ((PrimaryActionButton) binding.btnPrimary).setOnClickListener(new TutorialOptionListener(this, 1));
    }


    /**
     * Nothing to observe here; clicks are handled in initViews.
     */
    @Override
    public void setupObservers() {


    }


}
