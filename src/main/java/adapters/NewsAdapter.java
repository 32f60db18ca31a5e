/*
 * Adapts a list of news items for a RecyclerView, where the last row can stand for a loading page
 * instead of news. While isLoadingAdded is true, whatever item sits last in items is drawn with
 * the loading layout and left unbound. removeLoadingItem drops that last item and clears the flag.
 * News rows get their title, description and source text, plus a click handler built from
 * onItemClick and the item.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.language.OnClickHandler;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.model.NewsListModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * News items, one page each, with a loading page at the end while the next page of news loads.
 * Tapping an item hands it on.
 */
public final class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_NEWS = 0;
    private static final int VIEW_TYPE_LOADING = 1;

    /**
     * Public and read directly with no copy, so any caller that changes it must send the matching
     * notify call itself.
     */
    public final ArrayList<NewsListModel.NewsListModelItem> items = new ArrayList<>();
    public final Function1<NewsListModel.NewsListModelItem, Unit> onItemClick;
    /**
     * Marks the last entry of items as the loading placeholder; getItemViewType and
     * removeLoadingItem both read it.
     */
    public boolean isLoadingAdded;

    public NewsAdapter(Function1<NewsListModel.NewsListModelItem, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void removeLoadingItem() {
        if (!isLoadingAdded) {
            return;
        }
        isLoadingAdded = false;
        // While the flag is set the placeholder is always last, so removing index size-1 removes
        // it; on an empty list only the flag is cleared.
        int last = items.size() - 1;
        if (last >= 0) {
            items.remove(last);
            notifyItemRemoved(last);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isLoadingAdded && position == items.size() - 1 ? VIEW_TYPE_LOADING : VIEW_TYPE_NEWS;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == VIEW_TYPE_LOADING ? R.layout.list_item_news_loading : R.layout.list_item_news;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_LOADING) {
            // Loading rows have no text fields to fill.
            return;
        }
        NewsListModel.NewsListModelItem item = items.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.tvNewsTitle)).setText(item.getTitle());
        ((TextView) view.findViewById(R.id.tvNewsDescription)).setText(item.getDescription());
        ((TextView) view.findViewById(R.id.tvNewsSource)).setText(item.getSource());
        view.setOnClickListener(new OnClickHandler(onItemClick, item));
    }
}
