/*
 * Fills a bottom sheet with the outcome of one spin. onCreateView inflates the layout, checks six
 * child views and stores them in one binding. onViewCreated reads the amount from the arguments,
 * picks the title text and formats the amount with its decimals drawn smaller. When the amount is
 * positive, it also opens RouletteWinDialog. initViews only attaches the close handler, and
 * setupObservers registers nothing. Both binding readers depend on onCreateView having assigned
 * the binding first.
 */
package app.roulette;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.base.BottomSheetBaseFragment;
import app.ui.clicks.ClickDispatcher;
import app.util.AppUtils;
import com.approx.white.digicoinz.R;
import com.google.android.material.card.MaterialCardView;
import com.velvalin.freemoney.pro.view.PrimaryCard;
import databinding.FragmentRouletteRewardBinding;

/**
 * Bottom sheet that shows the result of one spin, read from the "SPIN_REWARD_IN_VELVALIN" argument.
 */
public final class RouletteRewardFragment extends BottomSheetBaseFragment {
    public static final int DEFAULT_INDEX = 0;
    public FragmentRouletteRewardBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent, so container is unused; the root is later cast to
        // PrimaryCard.
        View view = getLayoutInflater().inflate(R.layout.fragment_roulette_reward, null, false);
        // Holds the id of the view being looked up, so a missing one can be reported by name
        int id = R.id.btnClose;
        // As in the screen fragment, id is set before each lookup so the exception names the view
        // not found, for example R.id.rewardDesc if that lookup returns null.
        missing:
        {
            AppCompatImageView btnClose = ViewBindings.findChildViewById(view, R.id.btnClose);
            if (btnClose == null) {
                break missing;
            }
            id = R.id.cardView;
            MaterialCardView cardView = ViewBindings.findChildViewById(view, R.id.cardView);
            if (cardView == null) {
                break missing;
            }
            id = R.id.imgVelvalin;
            AppCompatImageView imgVelvalin = ViewBindings.findChildViewById(view, R.id.imgVelvalin);
            if (imgVelvalin == null) {
                break missing;
            }
            id = R.id.rewardDesc;
            AppCompatTextView rewardDesc = ViewBindings.findChildViewById(view, R.id.rewardDesc);
            if (rewardDesc == null) {
                break missing;
            }
            id = R.id.tvVelvalinWon;
            AppCompatTextView tvVelvalinWon = ViewBindings.findChildViewById(view, R.id.tvVelvalinWon);
            if (tvVelvalinWon == null) {
                break missing;
            }
            id = R.id.you_won_title;
            AppCompatTextView youWonTitle = ViewBindings.findChildViewById(view, R.id.you_won_title);
            if (youWonTitle == null) {
                break missing;
            }
            // The binding is stored and its root returned in one expression. A layout root that is
            // not a PrimaryCard fails the cast.
            PrimaryCard root = (this.binding = new FragmentRouletteRewardBinding((PrimaryCard) view, btnClose,
                    cardView, imgVelvalin, rewardDesc, tvVelvalinWon, youWonTitle)).getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Registers nothing; everything shown comes from the arguments read in onViewCreated.
     */
    @Override
    public void setupObservers() {
    }

    @Override
    public void initViews() {
        FragmentRouletteRewardBinding fragmentRouletteRewardBinding = this.binding;
        if (fragmentRouletteRewardBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentRouletteRewardBinding = null;
        }
        // The close button's click is handed to ClickDispatcher, constructed with this fragment.
        fragmentRouletteRewardBinding.btnClose.setOnClickListener(new ClickDispatcher(this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Missing arguments and a missing key both give 0.0, since getDouble defaults to 0.0. That
        // value leads to the lost text and no win dialog.
        double velvalinWon = bundle == null ? 0.0d : bundle.getDouble("SPIN_REWARD_IN_VELVALIN");
        FragmentRouletteRewardBinding fragmentRouletteRewardBinding = this.binding;
        if (fragmentRouletteRewardBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentRouletteRewardBinding = null;
        }
        // Only an amount strictly greater than zero counts as a win; 0.0 or a negative value shows
        // spin_wheel_lost_text.
        fragmentRouletteRewardBinding.youWonTitle.setText(getString(velvalinWon > 0.0d ? R.string.you_won_text : R.string.spin_wheel_lost_text));
        FragmentRouletteRewardBinding fragmentRouletteRewardBinding2 = this.binding;
        if (fragmentRouletteRewardBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentRouletteRewardBinding2 = null;
        }
        AppCompatTextView tvVelvalinWon = fragmentRouletteRewardBinding2.tvVelvalinWon;
        String balance = AppUtils.formatAmount(velvalinWon);
        // Throws if formatAmount returned null, before any span work starts.
        Intrinsics.checkNotNullParameter(balance, "balance");
        Intrinsics.checkNotNullParameter(".", "character");
        // Case-sensitive search from index 0; -1 means the formatted amount has no dot, and the
        // text is then set unstyled.
        int dotIndex = StringsKt.indexOf(balance, ".", 0, false);
        // The decimal part is drawn smaller than the whole part
        SpannableString spannableString;
        if (dotIndex == -1) {
            spannableString = SpannableString.valueOf(balance);
            Intrinsics.checkNotNullExpressionValue(spannableString, "valueOf(this)");
        } else {
            spannableString = new SpannableString(balance);
            // Shrinks from the first dot to the end to 80%. For "12.50", the dot is at 2 and ".50"
            // (2 to 5) is smaller.
            spannableString.setSpan(new RelativeSizeSpan(0.8F), dotIndex, balance.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvVelvalinWon.setText(spannableString);
        // The win dialog is shown on the parent fragment manager only for a positive amount. This
        // sheet is not dismissed here, so both are shown.
        if (velvalinWon > 0.0d) {
            RouletteWinDialog rouletteWinDialog = new RouletteWinDialog();
            rouletteWinDialog.show(getParentFragmentManager(), rouletteWinDialog.getTag());
        }
    }
}
