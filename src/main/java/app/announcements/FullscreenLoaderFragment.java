/*
 * Shows a full-screen, non-cancelable loader dialog that closes itself when its Lottie animation
 * ends. onCreateView inflates the layout and stores a LoaderBinding in binding; onViewCreated
 * reads the LOADING_ANIMATION and LOADING_TITLE arguments, sets the animation and title, and adds
 * a listener whose end callback calls dismiss. onPause cancels the animation, so binding must be
 * set before the dialog pauses. The two dialog hooks are left empty.
 */
package app.announcements;

import android.animation.Animator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.model.LoaderLottie;

import app.base.BaseBottomSheetDialog;
import bindings.LoaderBinding;
import kotlin.jvm.internal.Intrinsics;

public final class FullscreenLoaderFragment extends BaseBottomSheetDialog {

    /**
     * Set in onCreateView; onViewCreated and onPause both read it.
     */
    public LoaderBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated unattached with the container unused; the root is returned as the dialog view.
        View view = getLayoutInflater().inflate(R.layout.fragment_fullscreen_loader, null, false);
        int id = R.id.animationView;
        LottieAnimationView animationView = ViewBindings.findChildViewById(view, id);
        if (animationView != null) {
            id = R.id.loadingTitle;
            AppCompatTextView loadingTitle = ViewBindings.findChildViewById(view, id);
            if (loadingTitle != null) {
                ConstraintLayout loaderContainer = (ConstraintLayout) view;
                binding = new LoaderBinding(loaderContainer, animationView, loadingTitle, 1);
                var root = binding.root;
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                return root;
            }
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Back presses and outside taps cannot close it; closing comes from the animation
        // listener.
        setCancelable(false);
        final LoaderLottie loaderLottie;
        // Without arguments, both the animation and the title end up null.
        final var loadingAnim = getArguments() == null ? null : (LoaderLottie) getArguments().getParcelable("LOADING_ANIMATION");
        if (loadingAnim == null) {
            loaderLottie = null;
        } else {
            loaderLottie = loadingAnim;
        }
        final CharSequence loadingTitle = getArguments() == null ? null : getArguments().getString("LOADING_TITLE");
        final LoaderBinding loaderBinding = binding;
        if (loaderBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A null or unknown subtype keeps whatever animation the view already has, and the
        // listener below still waits for that animation to end.
        if (loaderLottie != null) {
            if (loaderLottie instanceof LoaderLottie.LocalVerifiedLoader) {
                loaderBinding.animationView.setAnimation(R.raw.local_verification_completed);
            } else if (loaderLottie instanceof LoaderLottie.CompletedOfferLoader) {
                loaderBinding.animationView.setAnimation(R.raw.congrats_lottie);
            }
        }
        // A null or empty title hides the title view; any text shows it.
        final boolean isTitleEmpty = loadingTitle == null || loadingTitle.length() == 0;
        AppCompatTextView titleView = loaderBinding.loadingTitle;
        // Null text is set as well, clearing the layout's text.
        titleView.setText(loadingTitle);
        titleView = loaderBinding.loadingTitle;
        Intrinsics.checkNotNullExpressionValue(titleView, "loadingTitle");
        // A hidden title is GONE, so it takes no space.
        titleView.setVisibility(isTitleEmpty ^ true ? View.VISIBLE : View.GONE);
        // dismiss once the animation has finished
        loaderBinding.animationView.addAnimatorListener(new Animator.AnimatorListener() {
            // Cancel, repeat and start are ignored; only the end callback calls dismiss.
            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Dismisses the dialog when the current animation reports its end.
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the animation when the fragment pauses; binding is read without a null check.
        binding.animationView.cancelAnimation();
    }

    @Override
    public void initDialogViews() {

    }

    @Override
    public void initDialogListeners() {

    }
}
