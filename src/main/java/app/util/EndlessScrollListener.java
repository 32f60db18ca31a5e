package app.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract listener class for paginated loading in RecyclerView.
 * <p>
 * Subclasses must implement [loadNextPage] to load additional data when the
 * user scrolls near the end of the list.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    public boolean isEndReached;
    public boolean isLoading;


    public abstract void loadNextPage();

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {

        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        // Any layout manager that is not a LinearLayoutManager never triggers loading.
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        if (linearLayoutManager == null) return;

        int visibleItemCount = linearLayoutManager.getChildCount();

        int totalItemCount = linearLayoutManager.getItemCount();

        int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

        // Loads when visibleItemCount plus firstVisibleItem reaches totalItemCount, e.g. 5 + 15 >=
        // 20. Neither flag is changed here, so the subclass must set isLoading, or every
        // qualifying scroll calls loadNextPage again.
        if (!isLoading && !isEndReached && visibleItemCount + firstVisibleItem >= totalItemCount && firstVisibleItem >= 0) {
            // onScrolled also runs inside a layout pass, where the adapter must not change: the
            // page is asked for once the pass is over, unless a load started meanwhile.
            view.post(() -> {
                if (!isLoading && !isEndReached) {
                    loadNextPage();
                }
            });
        }
    }

}
