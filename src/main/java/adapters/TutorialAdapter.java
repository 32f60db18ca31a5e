/*
 * Feeds tutorial pages to a RecyclerView-backed pager from a private list that only submitPages
 * replaces. Each bind sets the page's image resource, title and description on the holder's views,
 * which are looked up once per holder.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.approx.white.digicoinz.R;

import java.util.ArrayList;
import java.util.List;

import viewmodels.TutorialViewModel;

/**
 * Pages of the tutorial pager: an image, a title and a description each.
 */
public final class TutorialAdapter extends RecyclerView.Adapter<TutorialAdapter.PageHolder> {
    private final List<TutorialViewModel.Page> pages = new ArrayList<>();

    /**
     * Copies the given pages into the adapter's own list, so later changes to newPages are not
     * seen; notifyDataSetChanged then redraws every page, because no per-item diff is computed.
     */
    public void submitPages(List<TutorialViewModel.Page> newPages) {
        pages.clear();
        pages.addAll(newPages);
        notifyDataSetChanged();
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tutorial_page, parent, false));
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        // The position is always below getItemCount, so it falls within pages.
        TutorialViewModel.Page page = pages.get(position);
        holder.image.setImageResource(page.getImage());
        holder.title.setText(page.getTitle());
        holder.description.setText(page.getDescription());
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    public static final class PageHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView description;

        PageHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_page);
            title = itemView.findViewById(R.id.tv_page_title);
            description = itemView.findViewById(R.id.tv_page_desc);
        }
    }
}
