/*
 * A paged list adapter for payout transactions, diffed by the callback from TransactionsKt, with
 * the same footer scheme as the earnings list: while hasFooter is true, the last list element is
 * shown as a loading row, and removeFooter drops it. Data rows show a title chosen from the
 * payment status, an error reason that is visible only when it is non-empty, the amount divided by
 * 100, and a date built from a timestamp in seconds.
 */
package app.ui.history;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import banner.ListItemHistoryFooterBinding;



import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.model.Transactions;
import com.velvalin.freemoney.pro.model.TransactionsKt;
import com.velvalin.freemoney.pro.view.PrimaryCard;

import databinding.CardRowBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.collections.CollectionsKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.util.AppUtils;

public final class TransactionsHistoryAdapter extends ListAdapter<Transactions, RecyclerView.ViewHolder> {

  /**
   * View type codes shared between getItemViewType and onCreateViewHolder.
   */
  private final int LOADING_VIEW = 0;
  private final int DATA_VIEW = 1;
  /**
   * Public and set by callers; while true, the last list element is the loading footer. Only
   * removeFooter resets it.
   */
  public boolean hasFooter;

  public TransactionsHistoryAdapter() {
    super(TransactionsKt.getDiffUtilTransactions());
  }

  @Override
  public int getItemViewType(int position) {
    List<Transactions> currentList = getCurrentList();
    Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
    // With eight entries and hasFooter set, only position 7 is LOADING_VIEW.
    return position == CollectionsKt.getLastIndex(currentList) && hasFooter ? LOADING_VIEW : DATA_VIEW;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // Only data rows are filled; footer and empty holders are skipped.
    if (holder instanceof TransactionsHistoryAdapter.TransactionViewHolder) {
      TransactionViewHolder viewHolder = (TransactionViewHolder) holder;
      Transactions value = getCurrentList().get(position);
      Intrinsics.checkNotNullExpressionValue(value, "currentList[position]");

      Intrinsics.checkNotNullParameter(value, "value");
      ((AppCompatTextView) viewHolder.binding.titleText).setText(switch (value.getPaymentStatus()) {
        case PROCESSING -> viewHolder.binding.titleText.getContext().getString(R.string.payment_processing);
        case PROCESSED -> viewHolder.binding.titleText.getContext().getString(R.string.payment_processed);
        case FAILED -> viewHolder.binding.titleText.getContext().getString(R.string.payment_failed);
        case QUEUED -> viewHolder.binding.titleText.getContext().getString(R.string.payment_in_queue);
        case REVERSED -> viewHolder.binding.titleText.getContext().getString(R.string.payment_reversed);
        default -> viewHolder.binding.titleText.getContext().getString(R.string.invalid_status);
      });
      View reasonView = viewHolder.binding.infoText;
      Intrinsics.checkNotNullExpressionValue(reasonView, "tvReason");
      // The reason row is GONE when the reason is empty, so it takes no space. Its text is still
      // set on every bind, so recycled rows stay current.
      reasonView.setVisibility(
          value.getErrorReason().length() > 0 ? View.VISIBLE : View.GONE);
      ((AppCompatTextView) viewHolder.binding.infoText).setText(value.getErrorReason());
      ((AppCompatTextView) viewHolder.binding.secondaryView)
          .setText(AppUtils.formatAmount(Double.valueOf(value.getAmount() / 100)));

      // A null createdAt gives empty text, which clears any date left from a recycled row.
      TextView timestampView = (AppCompatTextView) viewHolder.binding.timeText;
      Long createdAt = value.getCreatedAt();
      String formatter = viewHolder.binding.timeText.getContext()
          .getString(R.string.dd_mm_yyyy_date_formatter);
      Intrinsics.checkNotNullExpressionValue(formatter, "tvTimestamp.context.getS\u2026d_mm_yyyy_date_formatter)");
      Intrinsics.checkNotNullParameter(formatter, "formatter");
      String time;
      if (createdAt == null) {
        time = "";
      } else {
        // createdAt is in seconds
        Date date = new Date(createdAt.longValue() * 1000L);
        // For createdAt 3600, the Date is 3,600,000 ms after the epoch. It is formatted with the
        // resource pattern under Locale.ENGLISH and the device's default time zone.
        time = new SimpleDateFormat(formatter, Locale.ENGLISH).format(date);
        Intrinsics.checkNotNullExpressionValue(time, "simpleDateFormat.format(date)");
      }
      timestampView.setText(time);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    RecyclerView.ViewHolder holder;
    // LOADING_VIEW inflates the footer, DATA_VIEW inflates the transaction row, and any other type
    // gets an empty View.
    if (viewType != LOADING_VIEW) {
      if (viewType == DATA_VIEW) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.list_item_transaction_history, parent, false);
        // missingId always names the view being looked up, so the exception reports the first one
        // that is absent.
        int missingId = R.id.layout_left;
        ConstraintLayout layoutLeft = ViewBindings.findChildViewById(view, R.id.layout_left);
        if (layoutLeft != null) {
          missingId = R.id.tv_balance_in_inr;
          AppCompatTextView tvBalanceInInr = ViewBindings.findChildViewById(view, R.id.tv_balance_in_inr);
          if (tvBalanceInInr != null) {
            missingId = R.id.tv_reason;
            AppCompatTextView tvReason = ViewBindings.findChildViewById(view, R.id.tv_reason);
            if (tvReason != null) {
              missingId = R.id.tv_timestamp;
              AppCompatTextView tvTimestamp = ViewBindings.findChildViewById(view, R.id.tv_timestamp);
              if (tvTimestamp != null) {
                missingId = R.id.tv_title;
                AppCompatTextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
                if (tvTitle != null) {
                  // The row layout's root must be a PrimaryCard; the five child views fill the
                  // shared CardRowBinding in constructor order.
                  PrimaryCard card = (PrimaryCard) view;
                  CardRowBinding binding = new CardRowBinding(
                      card, layoutLeft, tvBalanceInInr, tvReason, tvTimestamp, tvTitle);
                  return new TransactionViewHolder(binding);
                }
              }
            }
          }
        }
        String message =
            "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
      }
      // Fallback holder for unrecognised view types, wrapping a bare View.
      holder = new EmptyViewHolder(new View(parent.getContext()));
    } else {
      // The footer is inflated without attaching to parent; RecyclerView attaches it itself.
      ListItemHistoryFooterBinding binding =
          ListItemHistoryFooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      holder = new LoadingViewHolder(binding);
    }
    return holder;
  }

  @Override
  public int getItemCount() {
    // While hasFooter is true, the count includes the footer element.
    return getCurrentList().size();
  }

  /**
   * Does nothing unless a footer is flagged; otherwise it clears the flag and submits the list
   * without its last element.
   */
  public final void removeFooter() {
    if (!hasFooter) {
      return;
    }
    hasFooter = false;
    List<Transactions> currentList = getCurrentList();
    Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
    int lastIndex = CollectionsKt.getLastIndex(currentList);
    // An empty list only clears the flag, since there is no element to drop.
    if (lastIndex < 0) {
      return;
    }
    List<Transactions> current = getCurrentList();
    Intrinsics.checkNotNullExpressionValue(current, "currentList");
    // The current list is read-only, so a mutable copy is edited and submitted as a new list for
    // diffing.
    List updated = CollectionsKt.toMutableList(current);
    ((ArrayList) updated).remove(lastIndex);
    submitList(updated);
  }

  /**
   * Keeps the card binding for onBindViewHolder.
   */
  public static final class TransactionViewHolder extends RecyclerView.ViewHolder {

    public final CardRowBinding binding;

    public TransactionViewHolder(CardRowBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

  /**
   * Holder for unknown view types; it is never bound.
   */
  public static final class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View itemView) {
      super(itemView);
    }
  }

  /**
   * Holder for the footer row, with no bound content.
   */
  public static final class LoadingViewHolder extends RecyclerView.ViewHolder {

    public LoadingViewHolder(ListItemHistoryFooterBinding binding) {
      super(binding.root);
    }
  }
}
