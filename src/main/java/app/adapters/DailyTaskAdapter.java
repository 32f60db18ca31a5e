/*
 * Adapts a task list shared with its owner to a RecyclerView and treats any task with an empty
 * task id as the loading row. Because items is the caller's own list, entries added or removed
 * elsewhere change what the adapter shows, and the matching notify call must follow. Task rows
 * show the title, description and payout, plus a button whose label depends on the task's CTA
 * action. Clicking the button passes the bound task to onTaskClick.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.model.DailyTaskModelItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Daily-task rows over the view model's task list (items is that list), with a loading row (an
 * empty task) at the end while the next page loads. Tapping a row's button hands the task on.
 */
public final class DailyTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_TASK = 0;
    private static final int VIEW_TYPE_LOADING = 1;

    public final List<DailyTaskModelItem> items;
    public final Function1<DailyTaskModelItem, Unit> onTaskClick;
    /**
     * Guards removeLoadingView only; the loading row itself is recognised by its empty task id,
     * not by this flag.
     */
    public boolean isLoadingItemAdded;

    public DailyTaskAdapter(List<DailyTaskModelItem> items, Function1<DailyTaskModelItem, Unit> onTaskClick) {
        this.items = items;
        this.onTaskClick = onTaskClick;
    }

    /** The list shows rows, so a further page loads under them. */
    public boolean isLoadingVisible() {
        return !items.isEmpty();
    }

    public void removeLoadingView() {
        if (!isLoadingItemAdded) {
            return;
        }
        isLoadingItemAdded = false;
        // Scans from the end because the loading row is appended last; only the first match found
        // is removed.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).getTaskId().isEmpty()) {
                items.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    /**
     * A task with no action, OPEN_LINK and any other unlisted action all get the open label.
     */
    private static int ctaLabel(DailyTaskModelItem task) {
        if (task.getCtaAction() == null) {
            return R.string.task_cta_open;
        }
        switch (task.getCtaAction()) {
            case VERIFY:
                return R.string.task_cta_verify;
            case CLAIM:
                return R.string.claim_reward;
            case SPIN_WHEEL:
                return R.string.spin_the_wheel;
            case DAILY_CHECKIN:
                return R.string.task_cta_check_in;
            default:
                return R.string.task_cta_open;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Decided per item, so an empty-id task anywhere in the list is drawn with the loading
        // layout.
        return items.get(position).getTaskId().isEmpty() ? VIEW_TYPE_LOADING : VIEW_TYPE_TASK;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == VIEW_TYPE_LOADING ? R.layout.list_item_loading : R.layout.list_item_daily_task;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_LOADING) {
            return;
        }
        DailyTaskModelItem task = items.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.tvTaskTitle)).setText(task.getTitle());
        ((TextView) view.findViewById(R.id.tvTaskDescription)).setText(task.getDescription());
        ((TextView) view.findViewById(R.id.tvTaskPayout)).setText(String.valueOf(task.getPayout()));
        TextView button = view.findViewById(R.id.btnTaskCta);
        button.setText(ctaLabel(task));
        // The lambda captures this task; rebinding a recycled holder replaces the listener, so the
        // button never keeps an old task.
        button.setOnClickListener(v -> onTaskClick.invoke(task));
    }
}
