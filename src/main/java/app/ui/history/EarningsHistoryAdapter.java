/*
 * A paged list adapter for earnings entries, diffed by the callback from EarningsKt. While
 * hasFooter is true, the last element of the current list is shown as a loading footer instead of
 * a data row. removeFooter clears the flag and submits a copy of the list without that last
 * element. Data rows show the title, an icon loaded with Coil or the no_image drawable, the
 * formatted amount with smaller decimals, and a date built from a timestamp in seconds.
 */
package app.ui.history;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import banner.ListItemHistoryFooterBinding;



import com.airbnb.lottie.LottieAnimationView;
import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.model.Earnings;
import com.velvalin.freemoney.pro.model.EarningsKt;
import com.velvalin.freemoney.pro.view.PrimaryCard;

import databinding.CardRowBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.collections.CollectionsKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.util.CoilUtils;



import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import app.util.AppUtils;

public final class EarningsHistoryAdapter extends ListAdapter<Earnings, RecyclerView.ViewHolder> {

  /**
   * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
   */
  private final int LOADING_VIEW = 0;
  private final int DATA_VIEW = 1;
  /**
   * Public and set by callers; when true, the last list element is treated as the footer. It is
   * reset only by removeFooter.
   */
  public boolean hasFooter;

  public EarningsHistoryAdapter() {
    // The diff callback decides when old and new list entries are the same item or have the same
    // content.
    super(EarningsKt.getDiffUtilEarnings());
  }

  @Override
  public int getItemViewType(int position) {
    // With ten entries and hasFooter set, position 9 is LOADING_VIEW and positions 0 to 8 are
    // DATA_VIEW; without the flag, every position is DATA_VIEW.
    return hasFooter && position == CollectionsKt.getLastIndex(getCurrentList()) ? LOADING_VIEW : DATA_VIEW;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // Only data rows are filled; loading and empty holders have no content to bind.
    if (holder instanceof EarningsHistoryAdapter.EarningsViewHolder) {
      EarningsViewHolder viewHolder = (EarningsViewHolder) holder;
      Earnings value = getCurrentList().get(position);
      Intrinsics.checkNotNullExpressionValue(value, "currentList[position]");

      Intrinsics.checkNotNullParameter(value, "value");
      ((AppCompatTextView) viewHolder.binding.titleText).setText(value.getTitle());

      // Null and "" are treated alike, so both take the no_image branch below.
      boolean urlIsNullOrEmpty;
      String iconUrl = value.getIconUrl();
      if (iconUrl != null && iconUrl.length() != 0) {
        urlIsNullOrEmpty = false;
      } else {
        urlIsNullOrEmpty = true;
      }
      if (!urlIsNullOrEmpty) {
        // loads the icon URL into the view, with no_image as fallback
        ImageView imgIcon = (LottieAnimationView) viewHolder.binding.leadingView;
        Intrinsics.checkNotNullExpressionValue(imgIcon, "imgIcon");
        String url = value.getIconUrl();
        Intrinsics.checkNotNullParameter(imgIcon, "<this>");
        Context context = imgIcon.getContext();
        Intrinsics.checkNotNullExpressionValue(context,
            "fun ImageView.load(\n    uri: String?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(uri, imageLoader, builder)");
        // The request goes through Coil's shared ImageLoader for the view's context.
        ImageLoader imageLoader = Coil.imageLoader(context);
        Context requestContext = imgIcon.getContext();
        Intrinsics.checkNotNullExpressionValue(requestContext, "context");
        ImageRequest.Builder request = new ImageRequest.Builder(requestContext);
        request.data(url);
        request.target(imgIcon);
        request.placeholder(R.drawable.no_image);
        request.error(R.drawable.no_image);
        // The request's work is moved onto the IO dispatcher.
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        request.dispatcher(dispatcher);
        // enqueue returns at once; the image arrives later into imgIcon, with no_image shown while
        // it loads and if it fails.
        imageLoader.enqueue(request.build());
      } else {
        // A recycled row drops the earlier entry's request and icon for the layout's no_image.
        CoilUtils.clear(viewHolder.binding.leadingView);
        ((LottieAnimationView) viewHolder.binding.leadingView).setImageResource(R.drawable.no_image);
      }

      TextView amountView = (AppCompatTextView) viewHolder.binding.infoText;
      // The amount is formatted first, and the span is placed on the first "." in that formatted
      // text.
      String balance = AppUtils.formatAmount(value.getValue().getAmount());
      Intrinsics.checkNotNullParameter(balance, "balance");
      Intrinsics.checkNotNullParameter(".", "character");
      // The search starts at index 0 and is case-sensitive; it returns -1 when the text has no
      // dot.
      int dotIndex = StringsKt.indexOf(balance, ".", 0, false);
      SpannableString amountText;
      if (dotIndex == -1) {
        amountText = SpannableString.valueOf(balance);
        Intrinsics.checkNotNullExpressionValue(amountText, "valueOf(this)");
      } else {
        // the part from the decimal point on is drawn smaller
        amountText = new SpannableString(balance);
        // For "12.50", dotIndex is 2 and ".50" is drawn at 80%
        // size. With no dot, the whole amount keeps full size.
        amountText.setSpan(new RelativeSizeSpan(0.8F), dotIndex, balance.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
      amountView.setText(amountText);

      TextView timeView = (AppCompatTextView) viewHolder.binding.timeText;
      // A null createdAt produces empty text, so a recycled row never shows the previous entry's
      // date.
      Long createdAt = value.getCreatedAt();
      String formatter = viewHolder.binding.timeText.getContext()
          .getString(R.string.dd_mm_yyyy_date_formatter);
      Intrinsics.checkNotNullExpressionValue(formatter, "tvTime.context.getString\u2026d_mm_yyyy_date_formatter)");
      Intrinsics.checkNotNullParameter(formatter, "formatter");
      String time;
      if (createdAt == null) {
        time = "";
      } else {
        // createdAt is in seconds
        Date date = new Date(createdAt * 1000L);
        // For createdAt 86400, the Date is 86,400,000 ms after the epoch. It is formatted with the
        // resource's pattern under Locale.ENGLISH, so month and day names do not follow the device
        // language; the time zone is the device's default.
        time = new SimpleDateFormat(formatter, Locale.ENGLISH).format(date);
        Intrinsics.checkNotNullExpressionValue(time, "simpleDateFormat.format(date)");
      }
      timeView.setText(time);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    RecyclerView.ViewHolder holder;
    // LOADING_VIEW gets the footer layout, DATA_VIEW gets the card row, and any other type gets a
    // bare empty View.
    if (viewType != LOADING_VIEW) {
      if (viewType == DATA_VIEW) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.list_item_earning_history, parent, false);
        // missingId tracks the lookup in progress so the exception below names the first absent
        // view.
        int missingId = R.id.img_icon;
        LottieAnimationView imgIcon = ViewBindings.findChildViewById(view, R.id.img_icon);
        if (imgIcon != null) {
          missingId = R.id.lottie;
          LottieAnimationView lottie = ViewBindings.findChildViewById(view, R.id.lottie);
          if (lottie != null) {
            missingId = R.id.tv_amount;
            AppCompatTextView tvAmount = ViewBindings.findChildViewById(view, R.id.tv_amount);
            if (tvAmount != null) {
              missingId = R.id.tv_time;
              AppCompatTextView tvTime = ViewBindings.findChildViewById(view, R.id.tv_time);
              if (tvTime != null) {
                missingId = R.id.tv_title;
                AppCompatTextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
                if (tvTitle != null) {
                  // The row layout's root must be a PrimaryCard; another root type throws
                  // ClassCastException.
                  PrimaryCard card = (PrimaryCard) view;
                  CardRowBinding binding =
                      new CardRowBinding(card, imgIcon, lottie, tvAmount, tvTime, tvTitle);
                  return new EarningsViewHolder(binding);
                }
              }
            }
          }
        }
        String message =
            "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
      }
      // Fallback for view types other than the two codes; the holder wraps a plain View with no
      // content.
      holder = new EmptyViewHolder(new View(parent.getContext()));
    } else {
      // The footer row is inflated into parent without attaching, as RecyclerView requires.
      ListItemHistoryFooterBinding binding =
          ListItemHistoryFooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      holder = new LoadingViewHolder(binding);
    }
    return holder;
  }

  @Override
  public int getItemCount() {
    // The count includes the footer element while hasFooter is true.
    return getCurrentList().size();
  }

  /**
   * With eleven entries and a footer, index 10 is removed and a ten-entry copy is submitted;
   * calling it again does nothing because the flag is already false.
   */
  public final void removeFooter() {
    if (!hasFooter) {
      return;
    }
    hasFooter = false;
    List<Earnings> currentList = getCurrentList();
    Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
    int lastIndex = CollectionsKt.getLastIndex(currentList);
    // On an empty list the flag is still cleared, but there is nothing to remove or submit.
    if (lastIndex < 0) {
      return;
    }
    List<Earnings> current = getCurrentList();
    Intrinsics.checkNotNullExpressionValue(current, "currentList");
    // ListAdapter's current list is read-only, so a mutable copy is edited and submitted, letting
    // the diff see a new list.
    List updated = CollectionsKt.toMutableList(current);
    ((ArrayList) updated).remove(lastIndex);
    submitList(updated);
  }

  /**
   * Holds the card binding so onBindViewHolder can reach the row's views.
   */
  public static final class EarningsViewHolder extends RecyclerView.ViewHolder {

    public final CardRowBinding binding;

    public EarningsViewHolder(CardRowBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

  /**
   * Holder for the fallback view type; it is never bound.
   */
  public static final class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View itemView) {
      super(itemView);
    }
  }

  /**
   * Holder for the footer row; nothing is bound into it.
   */
  public static final class LoadingViewHolder extends RecyclerView.ViewHolder {

    public LoadingViewHolder(ListItemHistoryFooterBinding binding) {
      super(binding.root);
    }
  }
}
