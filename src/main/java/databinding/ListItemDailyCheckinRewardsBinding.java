/*
 * Holds the three child views of one daily check-in row, so code filling the row reaches the icon
 * and both texts directly. getRoot returns the row's ConstraintLayout.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of list_item_daily_checkin_rewards: the day's icon, its label and its reward.
 */
public final class ListItemDailyCheckinRewardsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView iconView;
    /**
     * labelText and valueText are both AppCompatTextView, so the compiler will not catch them
     * being swapped; only the names tell them apart.
     */
    public final AppCompatTextView labelText;
    public final AppCompatTextView valueText;

    public ListItemDailyCheckinRewardsBinding(ConstraintLayout rootView, AppCompatImageView iconView, AppCompatTextView labelText,
            AppCompatTextView valueText, int layout) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
