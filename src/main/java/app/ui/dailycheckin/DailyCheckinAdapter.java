/*
 * A RecyclerView adapter that shows one row per daily check-in streak entry from the public items
 * list. onCreateViewHolder inflates the row layout, checks that its three child views are present
 * and wraps them in a binding. onBindViewHolder passes the entry at the bound position to the
 * holder's onBind, which picks the icon and colours from the done flag and whether the row is last
 * in items, then fills the day label and the formatted payout.
 */
package app.ui.dailycheckin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.model.DailyRewardStatusModel;

import databinding.ListItemDailyCheckinRewardsBinding;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

public final class DailyCheckinAdapter extends RecyclerView.Adapter {

  /**
   * Read on every count and bind; its order decides which row counts as the final one, since only
   * the entry at the last index gets the final-reward icons.
   */
  public final List<DailyRewardStatusModel.Streak> items = new ArrayList<>();

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.list_item_daily_checkin_rewards, parent, false);
    // missingId always holds the ID about to be looked up, so if a lookup returns null the
    // exception below names that exact view.
    int missingId = R.id.img_checkin;
    AppCompatImageView imgCheckin = ViewBindings.findChildViewById(view, R.id.img_checkin);
    if (imgCheckin != null) {
      missingId = R.id.tv_day_text;
      AppCompatTextView tvDayText = ViewBindings.findChildViewById(view, R.id.tv_day_text);
      if (tvDayText != null) {
        missingId = R.id.tv_reward_count_digit;
        AppCompatTextView tvRewardCountDigit =
            ViewBindings.findChildViewById(view, R.id.tv_reward_count_digit);
        if (tvRewardCountDigit != null) {
          // The cast requires the inflated layout's root to be a ConstraintLayout; any other root
          // type throws ClassCastException here.
          ConstraintLayout root = (ConstraintLayout) view;
          // the last argument names the layout; this binding class ignores it
          ListItemDailyCheckinRewardsBinding binding =
              new ListItemDailyCheckinRewardsBinding(root, imgCheckin, tvDayText, tvRewardCountDigit, 3);
          return new DailyCheckinViewHolder(binding);
        }
      }
    }
    // Reached only when a lookup failed; for example, if tv_day_text is absent, missingId is
    // R.id.tv_day_text and the message ends with that resource's name.
    String message =
        "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
    throw new NullPointerException(message);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    // The cast holds because onCreateViewHolder only ever returns DailyCheckinViewHolder.
    DailyCheckinViewHolder holder = (DailyCheckinViewHolder) viewHolder;
    Intrinsics.checkNotNullParameter(holder, "holder");
    // The position must be a valid index into items, otherwise items.get throws
    // IndexOutOfBoundsException.
    holder.onBind(items.get(position));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * Non-static so onBind can read the outer adapter's items when finding the last index.
   */
  public final class DailyCheckinViewHolder extends RecyclerView.ViewHolder {
    public final ListItemDailyCheckinRewardsBinding binding;

    public DailyCheckinViewHolder(ListItemDailyCheckinRewardsBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    /**
     * Done streaks get the claimed style and the others the unclaimed one. The row whose position
     * equals CollectionsKt.getLastIndex(items) gets the final-reward icon in either state.
     */
    public final void onBind(DailyRewardStatusModel.Streak streak) {
      Intrinsics.checkNotNullParameter(streak, "streak");
      if (streak.isDone()) {
        final int resourceId;
        // With seven items, only the row bound at position 6 matches getLastIndex and gets the
        // final-reward icon.
        if (getAdapterPosition() == CollectionsKt.getLastIndex(items)) {
          resourceId = R.drawable.ic_final_reward_claimed;
        } else {
          resourceId = R.drawable.ic_reward_claimed;
        }
        applyClaimedStyle(resourceId);
      } else {
        final int resourceId;
        if (getAdapterPosition() == CollectionsKt.getLastIndex(items)) {
          resourceId = R.drawable.ic_final_reward_not_claimed;
        } else {
          resourceId = R.drawable.ic_reward_not_claimed;
        }
        applyUnclaimedStyle(resourceId);
      }
      // The day number is converted to a String and passed as the format argument of
      // day_with_day_number, so day 3 fills that resource with "3".
      binding.labelText.setText(
          binding.labelText.getContext().getString(R.string.day_with_day_number,
              String.valueOf(streak.getDay())));
      // The payout amount is boxed to a Double before AppUtils.formatAmount turns it into display
      // text.
      binding.valueText.setText(
          AppUtils.formatAmount(Double.valueOf(streak.getPayout().getAmount())));
    }

    /**
     * Each style method sets alpha, image and both text colours, so a recycled row never keeps the
     * previous row's look; the claimed style uses full opacity and gold text.
     */
    public final void applyClaimedStyle(int res) {
      binding.iconView.setAlpha(1f);
      binding.iconView.setImageResource(res);
      TextView labelText = binding.labelText;
      labelText.setTextColor(
          ContextCompat.getColor(labelText.getContext(), R.color.dailyCheckinGoldColor));
      TextView valueText = binding.valueText;
      valueText.setTextColor(ContextCompat.getColor(
          valueText.getContext(), R.color.dailyCheckinGoldColor));
    }

    /**
     * The unclaimed style dims the icon to half opacity and uses the description colour for both
     * texts.
     */
    public final void applyUnclaimedStyle(int res) {
      binding.iconView.setAlpha(0.5f);
      binding.iconView.setImageResource(res);
      TextView labelText = binding.labelText;
      labelText.setTextColor(
          ContextCompat.getColor(labelText.getContext(), R.color.descTextColor));
      TextView valueText = binding.valueText;
      valueText.setTextColor(
          ContextCompat.getColor(valueText.getContext(), R.color.descTextColor));
    }
  }
}
