/*
 * Shows a non-cancelable loading bottom sheet with a Lottie animation and an optional title.
 * onCreateView inflates the layout and stores a LoaderBinding in binding; onViewCreated then reads
 * the LOADING_ANIMATION and LOADING_TITLE arguments and applies them. The animation chosen depends
 * on the LoaderLottie subtype passed in, and the title row is hidden when no text is given.
 * setupObservers and initViews add nothing.
 */
package app.announcements;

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

import app.base.BottomSheetBaseFragment;
import bindings.LoaderBinding;
import kotlin.jvm.internal.Intrinsics;

public final class BottomLoaderFragment extends BottomSheetBaseFragment {

    /**
     * Set in onCreateView and read in onViewCreated, which throws if it is still null.
     */
    public LoaderBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires animationView, then loadingTitle; id names whichever lookup failed.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The container is ignored; the root is inflated unattached and returned directly.
        View view = getLayoutInflater().inflate(R.layout.fragment_bottom_loader, null, false);
        int id = R.id.animationView;
        LottieAnimationView animationView = ViewBindings.findChildViewById(view, id);
        if (animationView != null) {
            id = R.id.loadingTitle;
            AppCompatTextView loadingTitle = ViewBindings.findChildViewById(view, id);
            if (loadingTitle != null) {
                // The root must be a ConstraintLayout; another root type would throw
                // ClassCastException.
                ConstraintLayout loaderContainer = (ConstraintLayout) view;
                binding = new LoaderBinding(loaderContainer, animationView, loadingTitle, 0);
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
        // Unlike the fullscreen loader, nothing here listens for the animation to end or calls dismiss.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Back presses and outside taps no longer close the sheet.
        setCancelable(false);
        final LoaderLottie loaderLottie;
        // If the fragment has no arguments, both the animation and the title end up null.
        final var loadingAnim = getArguments() == null ? null : (LoaderLottie) getArguments().getParcelable("LOADING_ANIMATION");
        if (loadingAnim == null) {
            loaderLottie = null;
        } else {
            loaderLottie = loadingAnim;
        }
        // getString returns a String, held here as CharSequence; a missing key gives null.
        final CharSequence loadingTitle = getArguments() == null ? null : getArguments().getString("LOADING_TITLE");
        final LoaderBinding loaderBinding = binding;
        if (loaderBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Only the two known subtypes swap the animation; a null or any other subtype leaves the
        // view's current animation in place.
        if (loaderLottie != null) {
            if (loaderLottie instanceof LoaderLottie.LocalVerifiedLoader) {
                loaderBinding.animationView.setAnimation(R.raw.local_verification_completed);
            } else if (loaderLottie instanceof LoaderLottie.CompletedOfferLoader) {
                loaderBinding.animationView.setAnimation(R.raw.congrats_lottie);
            }
        }
        // Null and empty both count as empty: a null or empty title gives true and hides the view;
        // a title such as Loading gives false and shows it.
        final boolean isTitleEmpty = loadingTitle == null || loadingTitle.length() == 0;
        AppCompatTextView titleView = loaderBinding.loadingTitle;
        // Text is set even when null, which clears any text the layout gave the view.
        titleView.setText(loadingTitle);
        titleView = loaderBinding.loadingTitle;
        Intrinsics.checkNotNullExpressionValue(titleView, "loadingTitle");
        // XOR with true negates the flag, so VISIBLE is chosen only when the title has text.
        titleView.setVisibility(isTitleEmpty ^ true ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setupObservers() {

    }

    @Override
    public void initViews() {

    }
}
