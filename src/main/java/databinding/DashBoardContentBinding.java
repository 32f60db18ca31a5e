/*
 * View binding for the dashboard header. bind looks up each child by id under the given root and
 * hands them to the constructor, which stores them in public fields. getRoot returns that same
 * root. The variant field is carried alongside the views, and bind always sets it to 0.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.view.avatar.UserProfileAvatar;

/**
 * Binding of layout dash_board_content: avatar, name, total earning and wallet balance.
 */
public final class DashBoardContentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final UserProfileAvatar avatarView;
    public final AppCompatTextView titleTextView;
    public final AppCompatTextView totalEarningTextView;
    /**
     * Flow is a ConstraintLayout helper that lays out the views it references as a chain that can
     * wrap.
     */
    public final Flow userDetailsFlow;
    public final ConstraintLayout userDetailsLayout;
    public final AppCompatTextView walletBalanceTextView;
    public final AppCompatImageView walletIcon;
    public final ConstraintLayout walletLayout;
    /**
     * Not a view; bind passes 0, and any other value can come only from a direct constructor call.
     */
    public final int variant;

    public DashBoardContentBinding(ConstraintLayout root, UserProfileAvatar avatarView,
            AppCompatTextView titleTextView, AppCompatTextView totalEarningTextView, Flow userDetailsFlow,
            ConstraintLayout userDetailsLayout, AppCompatTextView walletBalanceTextView,
            AppCompatImageView walletIcon, ConstraintLayout walletLayout, int variant) {
        this.root = root;
        this.avatarView = avatarView;
        this.titleTextView = titleTextView;
        this.totalEarningTextView = totalEarningTextView;
        this.userDetailsFlow = userDetailsFlow;
        this.userDetailsLayout = userDetailsLayout;
        this.walletBalanceTextView = walletBalanceTextView;
        this.walletIcon = walletIcon;
        this.walletLayout = walletLayout;
        this.variant = variant;
    }

    @NonNull
    public static DashBoardContentBinding bind(@NonNull View view) {
        // The root must be a ConstraintLayout, or the cast throws ClassCastException.
        return new DashBoardContentBinding((ConstraintLayout) view,
                ViewBindings.findChildViewById(view, R.id.avatarView),
                ViewBindings.findChildViewById(view, R.id.titleTextView),
                ViewBindings.findChildViewById(view, R.id.totalEarningTextView),
                ViewBindings.findChildViewById(view, R.id.userDetailsFlow),
                ViewBindings.findChildViewById(view, R.id.userDetailsLayout),
                ViewBindings.findChildViewById(view, R.id.walletBalanceTextView),
                ViewBindings.findChildViewById(view, R.id.walletIcon),
                ViewBindings.findChildViewById(view, R.id.walletLayout), 0);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
