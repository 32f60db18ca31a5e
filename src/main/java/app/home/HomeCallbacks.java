/*
 * Routes each observed update of the home screen to the matching header view or list, choosing the
 * branch by the kind fixed at construction. One class serves several observers, so every instance
 * shares the fragment's binding and fields such as toolbarCards and homeToolbarAdapter. The
 * what's-new path appends cards to toolbarCards, refreshes the adapter, then posts a delayed nudge
 * that runs only while the fragment still has the same view.
 */
package app.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.approx.white.digicoinz.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.velvalin.freemoney.pro.model.AdditionalOptionsModel;
import com.velvalin.freemoney.pro.model.NetworkResponse;
import com.velvalin.freemoney.pro.model.WhatsNewDataModel;
import com.velvalin.freemoney.pro.model.WhatsNewDataModelItem;
import com.velvalin.freemoney.pro.view.avatar.UserProfileAvatar;

import java.util.List;

import app.util.AppUtils;
import app.util.UserSession;
import databinding.DashBoardContentBinding;
import home2.WhatsNewFragment;

/**
 * HomeFragment's observers, one kind each: 0 login status (reloads the daily-task badge), 1 the
 * shortcut list, 2 user details (header name), 3 on hold and 4 suspended (avatar colour), 5 the
 * wallet balance, 7 the what's-new banners (header cards); kind 6 titles the offer tabs.
 */
public final class HomeCallbacks implements Observer<Object>, TabLayoutMediator.TabConfigurationStrategy {
    public final HomeFragment fragment;
    public final int kind;

    public HomeCallbacks(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        int[] titles = {R.string.all_offers, R.string.trending_offers, R.string.high_paying_offers};
        tab.setText(titles[position]);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        // Read before the switch, so every kind dereferences the fragment's binding, even kinds 0
        // and 1, which never use the header.
        DashBoardContentBinding toolbar = fragment.binding.toolbar;
        switch (kind) {
            case 0:
                // The new login status itself is ignored; it only triggers a reload.
                fragment.getViewModel().loadDailyTasksCount();
                break;
            case 1:
                // The value must be a list of AdditionalOptionsModel; the element type is not
                // checked here.
                fragment.additionalOptionsHandler.submitList((List<AdditionalOptionsModel>) value);
                break;
            case 2:
                // The observed value is ignored; the name always comes from UserSession, and
                // guests keep whatever the header showed.
                if (UserSession.INSTANCE.isLoggedIn()) {
                    toolbar.avatarView.setName(UserSession.INSTANCE.getUserName());
                    toolbar.titleTextView.setText(UserSession.INSTANCE.getUserName());
                }
                break;
            case 3:
                // Here and in kind 4, false or null leaves the avatar colour as it was; nothing
                // resets it.
                if (Boolean.TRUE.equals(value)) {
                    paintAvatar(toolbar.avatarView, R.color.colorAccountHold);
                }
                break;
            case 4:
                if (Boolean.TRUE.equals(value)) {
                    paintAvatar(toolbar.avatarView, R.color.colorAccountBlocked);
                }
                break;
            case 5:
                // The value must be a Double; any other type throws ClassCastException.
                toolbar.walletBalanceTextView.setText(AppUtils.formatAmount((Double) value));
                break;
            default:
                // Kinds outside 0 to 5 land here; anything but a NetworkResponse.Success is
                // ignored.
                if (value instanceof NetworkResponse.Success) {
                    addWhatsNewCards((WhatsNewDataModel) ((NetworkResponse.Success<?>) value).getValue());
                }
                break;
        }
    }

    private static void paintAvatar(UserProfileAvatar avatar, int colorRes) {
        avatar.binding.iconView.setBackgroundColor(ContextCompat.getColor(avatar.getContext(), colorRes));
    }

    /** Each banner becomes a header card after the user card; the pager is nudged to show them. */
    private void addWhatsNewCards(WhatsNewDataModel banners) {
        // A null or empty list adds no cards and posts no nudge.
        if (banners == null || banners.isEmpty()) {
            return;
        }
        for (WhatsNewDataModelItem item : banners) {
            Fragment card = new WhatsNewFragment();
            Bundle args = new Bundle();
            args.putParcelable("HOME_TABS_DATA", item);
            card.setArguments(args);
            fragment.toolbarCards.add(card);
        }
        // Rebinds every page rather than only the appended ones.
        fragment.homeToolbarAdapter.notifyDataSetChanged();
        View view = fragment.getView();
        if (view != null) {
            // Skipped when the home tab was left before the nudge came due.
            PagerNudgeRunnable nudge = new PagerNudgeRunnable(view, fragment);
            view.postDelayed(() -> {
                if (fragment.isAdded() && fragment.getView() == view) nudge.run();
            }, 1000L);
        }
    }
}
