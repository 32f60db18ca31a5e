/*
 * Shows a bottom sheet after signup. onCreateView checks that four required views exist, builds
 * the binding and returns the root card. onAttach keeps the host context as a LoginFlowCallback
 * when it implements one, and onViewCreated makes the sheet cancelable only when no such callback
 * was found. Only the close button gets a click handler.
 */
package app.announcements;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import app.base.BaseBottomSheetDialog;
import app.ui.clicks.ClickDispatcher;
import app.referral2.LoginFlowCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.view.PrimaryCard;

/**
 * Bottom sheet shown after signup. It is built from fragment_signup_succesfull into an
 * FragmentSignupSuccesfullBinding.
 */
public final class SignupSuccessFragment extends BaseBottomSheetDialog {

    /**
     * Assigned only after all four views were found; initDialogViews reads it, so it needs
     * onCreateView to have returned normally.
     */
    public FragmentSignupSuccesfullBinding binding;

    public static final int NONE = 0;

    /**
     * Set in onAttach when the host implements LoginFlowCallback; otherwise it stays null.
     */
    @Nullable
    public LoginFlowCallback listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = getLayoutInflater().inflate(R.layout.fragment_signup_succesfull, null, false);
        // missingId tracks the view being looked up, so the exception names the first absent one.
        // The order is btn_close, desc, lottie_reward, title.
        int missingId = R.id.btn_close;
        AppCompatImageButton btnClose = ViewBindings.findChildViewById(root, R.id.btn_close);
        if (btnClose != null) {
            missingId = R.id.desc;
            AppCompatTextView desc = ViewBindings.findChildViewById(root, R.id.desc);
            if (desc != null) {
                missingId = R.id.lottie_reward;
                LottieAnimationView lottieReward = ViewBindings.findChildViewById(root, R.id.lottie_reward);
                if (lottieReward != null) {
                    missingId = R.id.title;
                    AppCompatTextView title = ViewBindings.findChildViewById(root, R.id.title);
                    if (title != null) {
                        // The layout's root must be a PrimaryCard; otherwise this cast throws
                        // ClassCastException.
                        PrimaryCard card = (PrimaryCard) root;
                        binding = new FragmentSignupSuccesfullBinding(card, btnClose, desc, lottieReward, title);

                        return card;
                    }
                }
            }
        }
        // Reached only when a lookup failed; the resource name of the absent view goes into the
        // message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // A host that does not implement LoginFlowCallback leaves listener null, and no error is
        // raised.
        if (context instanceof LoginFlowCallback) {
            listener = (LoginFlowCallback) context;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setCancelable gets true only when the host supplied no LoginFlowCallback. This relies on onAttach
        // having run first, which the fragment lifecycle ensures.
        setCancelable(listener == null);
    }

    /**
     * Initialize the dialog view with click listeners.
     */
    @Override
    public void initDialogViews() {
        // The close button is the only view wired here; desc, title and lottie_reward get no
        // listener.
        binding.btnClose.setOnClickListener(new ClickDispatcher(this));
    }

    @Override
    public void initDialogListeners() {

    }
}
