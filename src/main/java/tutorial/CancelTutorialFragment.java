/*
 * Shows the cancel-tutorial bottom sheet. onCreateView inflates the layout, checks and binds its
 * six child views into a TutorialSheetBinding, and keeps that binding in a field. initViews reads
 * that field to attach a CancelTutorialClickListener to each of the two buttons, so it throws if
 * onCreateView has not set the field yet. Back presses and outside taps are turned off, which
 * leaves the buttons as the way to close the sheet.
 */
package tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BottomSheetBaseFragment;

import bindings.TutorialSheetBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.view.PrimaryActionButton;
import com.velvalin.freemoney.pro.view.PrimaryCard;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class CancelTutorialFragment extends BottomSheetBaseFragment {
    /**
     * Null until onCreateView succeeds; initViews throws while it is still null.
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

        // The passed inflater is only null-checked, and the fragment's own inflater is used. The
        // root is later cast to PrimaryCard, so the layout root must be one.
        View view = getLayoutInflater().inflate(R.layout.fragment_cancel_tutorial, null, false);
        // Each id is set before its lookup, so when a lookup returns null the chain falls through
        // with that view's id. For example, a missing btn_close leaves R.id.btn_close here.
        int missingId = R.id.body;
        ConstraintLayout body = ViewBindings.findChildViewById(view, R.id.body);
        if (body != null) {
            missingId = R.id.btn_close;
            AppCompatImageButton btnClose = ViewBindings.findChildViewById(view,
                    R.id.btn_close);
            if (btnClose != null) {
                missingId = R.id.btn_okay;
                PrimaryActionButton btnOkay = ViewBindings.findChildViewById(view,
                        R.id.btn_okay);
                if (btnOkay != null) {
                    missingId = R.id.lottie;
                    LottieAnimationView lottie = ViewBindings.findChildViewById(view,
                            R.id.lottie);
                    if (lottie != null) {
                        missingId = R.id.tv_desc;
                        AppCompatTextView tvDesc = ViewBindings.findChildViewById(view,
                                R.id.tv_desc);
                        if (tvDesc != null) {
                            missingId = R.id.tv_title;
                            AppCompatTextView tvTitle = ViewBindings.findChildViewById(view,
                                    R.id.tv_title);
                            if (tvTitle != null) {
                                // Stores the binding and returns its root, which is the inflated
                                // view itself.
                                PrimaryCard root = (binding = new TutorialSheetBinding((PrimaryCard) view,
                                        body, btnClose, btnOkay, lottie, tvDesc, tvTitle)).getRoot();
                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");

                                return root;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/entry" form, which names the missing view
        // in the exception.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {

        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, bundle);
        // Runs after super so the sheet stays non-cancelable from here on.
        setCancelable(false);
    }

    @Override
    public void initViews() {

        TutorialSheetBinding binding;

        binding = this.binding;

        if (binding == null) {
            // This call throws, so the throw null after it only ends the branch for flow analysis.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;

        }
        ((AppCompatImageButton) binding.btnClose).setOnClickListener(new CancelTutorialClickListener(this, DEFAULT_INDEX));


        ((PrimaryActionButton) binding.btnPrimary).setOnClickListener(
                new CancelTutorialClickListener(
                        this,
                        1
                ));
    }

    /**
     * This sheet observes no data, so nothing is set up here.
     */
    @Override
    public void setupObservers() {


    }

}
