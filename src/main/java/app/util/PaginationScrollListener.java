package app.util;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Paging for a ViewPager2 list: reaching the last page asks for more, unless a page is loading or
 * the end is reached. An empty list has no last page: its first page is the refresh's to ask for.
 */
public abstract class PaginationScrollListener extends ViewPager2.OnPageChangeCallback {
    public boolean loading;
    public boolean endReached;
    private final RecyclerView.Adapter<?> adapter;

    public PaginationScrollListener(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    public abstract void loadMoreItems();

    @Override
    public void onPageSelected(int position) {
        if (!loading && !endReached && adapter.getItemCount() > 0 && position >= adapter.getItemCount() - 1) {
            loadMoreItems();
        }
    }
}
