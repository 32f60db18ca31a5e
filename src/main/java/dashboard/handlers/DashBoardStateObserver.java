/*
 * Applies observed dashboard state to the activity's views and dialogs, using the type number
 * chosen at construction to decide how each emitted value is read. The types are an update model
 * (0), a wallet balance (1), an on-hold flag (2), a suspended flag (3), a logged-in flag (4), a
 * reward-available flag (5) and, for any other number, a session-expired flag. Every branch works
 * on the activity passed in, reading its view binding and writing its manualUpdateDialog,
 * accountOnHoldDialog and accountSuspendedDialog fields. Because those fields are shared, an open
 * sheet from an earlier value can be dismissed before a new one replaces it.
 */
package dashboard.handlers;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.announcements.AccountOnHoldFragment;
import app.announcements.AccountSuspendedFragment;
import app.announcements.ManualUpdateSheet;
import app.base.BaseBottomSheetDialog;
import app.base.BottomSheetBaseFragment;
import app.util.AppUtils;
import app.util.DialogClickListener;
import app.util.UserSession;

import viewbinding.ActivityDashBoardBinding;

import androidx.core.os.BundleKt;

import com.airbnb.lottie.LottieDrawable;
import com.approx.white.digicoinz.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.imageview.ShapeableImageView;
import com.velvalin.freemoney.pro.model.ManualUpdateModel;
import com.velvalin.freemoney.pro.ui.dashboard.activity.DashBoardActivity;
import com.velvalin.freemoney.pro.view.DailyRewardView;
import com.velvalin.freemoney.pro.view.avatar.UserProfileAvatar;

import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import events.ChangeNotifier;

import kotlin.Pair;

public final class DashBoardStateObserver implements Observer, ChangeNotifier.Listener {
    public final int type;
    public final DashBoardActivity activity;

    /**
     * Every branch of the switch stores the same activity, so the type only takes effect in
     * onChanged; an unlisted type such as 7 goes through default.
     */
    public DashBoardStateObserver(DashBoardActivity dashBoardActivity, int type) {
        this.type = type;
        switch (type) {
            default:
                this.activity = dashBoardActivity;
                return;
            case 1:
                this.activity = dashBoardActivity;
                return;
            case 2:
                this.activity = dashBoardActivity;
                return;
            case 3:
                this.activity = dashBoardActivity;
                return;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        DashBoardActivity dashBoardActivity = this.activity;
        // Only the suspended branch reads this, so the suspended sheet cannot be cancelled by the
        // user, while the on-hold sheet is made cancelable with an explicit true.
        boolean cancelable = false;
        switch (type) {
            case 0:
                // Replace any open update dialog with one for the new model
                ManualUpdateModel manualUpdateModel = (ManualUpdateModel) obj;
                DialogFragment previousUpdateDialog = dashBoardActivity.manualUpdateDialog;
                if (previousUpdateDialog != null) {
                    previousUpdateDialog.dismiss();
                }
                ManualUpdateSheet manualUpdateSheet = new ManualUpdateSheet();
                // The model reaches the sheet through its arguments bundle under the key
                // MANUAL_UPDATE_MODEL, not through a setter.
                manualUpdateSheet.setArguments(BundleKt.bundleOf(new Pair<>("MANUAL_UPDATE_MODEL", manualUpdateModel)));
                dashBoardActivity.manualUpdateDialog = manualUpdateSheet;
                // Not cancelable, so a back press or an outside tap leaves the update sheet open.
                manualUpdateSheet.setCancelable(false);
                BaseBottomSheetDialog manualUpdateDialog = dashBoardActivity.manualUpdateDialog;
                // The field was assigned a new sheet just above, so this check passes on this
                // path.
                if (manualUpdateDialog != null) {
                    FragmentManager fragmentManager = dashBoardActivity.getSupportFragmentManager();
                    Fragment updateTagSource = dashBoardActivity.manualUpdateDialog;
                    manualUpdateDialog.show(fragmentManager, updateTagSource != null ? updateTagSource.getTag() : null);
                    break;
                }
                break;
            case 1:
                Double balance = (Double) obj;
                ActivityDashBoardBinding dashBoardBinding = dashBoardActivity.binding;
                // Each emitted balance is formatted by AppUtils.formatAmount and simply overwrites
                // the previous text.
                dashBoardBinding.content.walletBalanceTextView.setText(AppUtils.formatAmount(balance));
                break;
            case 2:
                ActivityDashBoardBinding dashBoardBinding2 = dashBoardActivity.binding;
                // Unboxing throws NullPointerException if a null flag is emitted; true and false
                // each take their own path below.
                boolean onHold = ((Boolean) obj).booleanValue();
                if (onHold) {
                    UserProfileAvatar userProfileAvatar = dashBoardBinding2.content.avatarView;
                    ShapeableImageView avatarIcon = userProfileAvatar.binding.iconView;
                    // The avatar icon takes the account-hold colour; the false branch closes the
                    // sheet but does not restore this colour.
                    avatarIcon.setBackgroundColor(ContextCompat.getColor(userProfileAvatar.getContext(), R.color.colorAccountHold));
                    // Going on hold first closes any tracked on-hold sheet before a fresh
                    // on-hold sheet replaces the field; a suspended sheet is left to its own stream.
                    BottomSheetDialogFragment previousOnHoldDialog = dashBoardActivity.accountOnHoldDialog;
                    if (previousOnHoldDialog != null) {
                        previousOnHoldDialog.dismiss();
                    }
                    (dashBoardActivity.accountOnHoldDialog = new AccountOnHoldFragment()).setCancelable(true);
                    BottomSheetBaseFragment onHoldDialog = dashBoardActivity.accountOnHoldDialog;
                    if (onHoldDialog != null) {
                        FragmentManager fragmentManager2 = dashBoardActivity.getSupportFragmentManager();
                        Fragment onHoldTagSource = dashBoardActivity.accountOnHoldDialog;
                        onHoldDialog.show(fragmentManager2, onHoldTagSource != null ? onHoldTagSource.getTag() : null);
                        break;
                    }
                } else {
                    // Clearing the hold only dismisses the sheet; the field keeps its reference,
                    // so a later true dismisses it again before replacing it.
                    BottomSheetDialogFragment onHoldDialog = dashBoardActivity.accountOnHoldDialog;
                    if (onHoldDialog != null) {
                        onHoldDialog.dismiss();
                        break;
                    }
                }
                break;
            case 3:
                ActivityDashBoardBinding dashBoardBinding3 = dashBoardActivity.binding;
                boolean suspended = ((Boolean) obj).booleanValue();
                if (suspended) {
                    UserProfileAvatar userProfileAvatar2 = dashBoardBinding3.content.avatarView;
                    ShapeableImageView shapeableImageView = userProfileAvatar2.binding.iconView;
                    // Both flag branches set the same icon's background, so whichever of the
                    // on-hold and suspended values arrives last decides the avatar colour.
                    shapeableImageView.setBackgroundColor(ContextCompat.getColor(userProfileAvatar2.getContext(), R.color.colorAccountBlocked));
                    // A suspension replaces an open on-hold sheet and any earlier suspended sheet,
                    // so the sheets never stack.
                    BottomSheetDialogFragment openOnHoldDialog = dashBoardActivity.accountOnHoldDialog;
                    if (openOnHoldDialog != null) {
                        openOnHoldDialog.dismiss();
                    }
                    BottomSheetDialogFragment previousSuspendedDialog = dashBoardActivity.accountSuspendedDialog;
                    if (previousSuspendedDialog != null) {
                        previousSuspendedDialog.dismiss();
                    }
                    (dashBoardActivity.accountSuspendedDialog = new AccountSuspendedFragment()).setCancelable(cancelable);
                    BottomSheetBaseFragment suspendedDialog = dashBoardActivity.accountSuspendedDialog;
                    if (suspendedDialog != null) {
                        FragmentManager fragmentManager3 = dashBoardActivity.getSupportFragmentManager();
                        Fragment suspendedTagSource = dashBoardActivity.accountSuspendedDialog;
                        suspendedDialog.show(fragmentManager3, suspendedTagSource != null ? suspendedTagSource.getTag() : null);
                        break;
                    }
                } else {
                    // As in the hold branch, false dismisses the suspended sheet but leaves the
                    // field and the avatar colour as they were.
                    BottomSheetDialogFragment suspendedDialog = dashBoardActivity.accountSuspendedDialog;
                    if (suspendedDialog != null) {
                        suspendedDialog.dismiss();
                        break;
                    }
                }
                break;
            case 4:
                boolean loggedIn = ((Boolean) obj).booleanValue();
                ActivityDashBoardBinding dashBoardBinding4 = dashBoardActivity.binding;
                TextView nameText;
                String name;
                // A logged-out value shows the guest string; a logged-in value reads the name from
                // UserSession at the moment of emission, since the flag itself carries no name.
                if (!loggedIn) {
                    UserProfileAvatar userProfileAvatar3 = dashBoardBinding4.content.avatarView;
                    String guestName = dashBoardActivity.getString(R.string.guest);
                    userProfileAvatar3.setName(guestName);
                    nameText = dashBoardBinding4.content.titleTextView;
                    name = dashBoardActivity.getString(R.string.guest);
                } else {
                    UserProfileAvatar userProfileAvatar3 = dashBoardBinding4.content.avatarView;
                    UserSession userSession = UserSession.INSTANCE;
                    userProfileAvatar3.setName(userSession.getUserName());
                    nameText = dashBoardBinding4.content.titleTextView;
                    name = userSession.getUserName();
                }
                // Both paths set the title from the same source as the avatar, so the two always
                // show the same text.
                nameText.setText(name);
                break;
            case 5:
                // Kept boxed, so the if below unboxes it and throws NullPointerException on null.
                Boolean rewardAvailable = (Boolean) obj;
                ActivityDashBoardBinding dashBoardBinding5 = dashBoardActivity.binding;
                DailyRewardView dailyRewardView = dashBoardBinding5.dailyReward;
                // Animated icon while a reward is waiting, dimmed static icon otherwise
                if (rewardAvailable) {
                    dailyRewardView.binding.lottieView.setAlpha(1.0F);
                    dailyRewardView.binding.iconView.setAlpha(1.0F);
                    View lottieView = dailyRewardView.binding.lottieView;
                    // GONE, so the hidden view takes no layout space.
                    lottieView.setVisibility(View.VISIBLE);
                    View iconView = dailyRewardView.binding.iconView;
                    iconView.setVisibility(View.GONE);
                    // RESTART with INFINITE repeat loops the animation from its first frame until
                    // the false branch cancels it.
                    dailyRewardView.binding.lottieView.setRepeatMode(LottieDrawable.RESTART);
                    dailyRewardView.binding.lottieView.setRepeatCount(LottieDrawable.INFINITE);
                    dailyRewardView.binding.lottieView.setAnimation(R.raw.daily_reward_lottie_secondary);
                    dailyRewardView.binding.lottieView.playAnimation();
                } else {
                    // Both views drop to half alpha in the unavailable state; the true branch
                    // resets both to full alpha before showing the animation.
                    dailyRewardView.binding.iconView.setAlpha(0.5F);
                    dailyRewardView.binding.lottieView.setAlpha(0.5F);
                    View iconView = dailyRewardView.binding.iconView;
                    iconView.setVisibility(View.VISIBLE);
                    dailyRewardView.binding.iconView.setImageResource(R.drawable.ic_daily_reward_secondary);
                    View lottieView = dailyRewardView.binding.lottieView;
                    lottieView.setVisibility(View.GONE);
                    // Cancelling stops the infinite loop started by the true branch, so the hidden
                    // view does not keep animating.
                    dailyRewardView.binding.lottieView.cancelAnimation();
                }
                break;
            default:
                // Any type other than 0 to 5 is read as the session-expired flag; false does
                // nothing, and null throws on unboxing.
                Boolean isSessionExpired = (Boolean) obj;
                if (isSessionExpired.booleanValue()) {
                    String title = dashBoardActivity.getString(R.string.session_expired);
                    String message = dashBoardActivity.getString(R.string.session_expired_description);
                    String buttonText = dashBoardActivity.getString(R.string.login);
                    // The callback is handed to a DialogClickListener that becomes the dialog's
                    // only button listener, tying the login button to SessionDialogCallback.
                    SessionDialogCallback sessionDialogCallback = new SessionDialogCallback(dashBoardActivity);
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(dashBoardActivity, R.style.MaterialAlertDialog_Rounded);
                    builder.setTitle(title);
                    builder.setMessage(message);
                    // Not cancelable, so a back press or an outside tap cannot close it, and the
                    // login button is the only listed way out.
                    builder.setCancelable(false);
                    DialogClickListener clickListener = new DialogClickListener(sessionDialogCallback);
                    builder.setPositiveButton(buttonText, clickListener);
                    // The dialog is not stored in a field, so each true value builds and shows a
                    // separate dialog.
                    builder.create().show();
                    break;
                }
                break;
        }
    }
}
