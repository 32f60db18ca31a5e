/*
 * Shows a list of AdditionalOptionsModel entries as rows inflated from item_additional_option.
 * submitList replaces the whole backing list and redraws every row. onBindViewHolder fills the
 * icon, title and count from the entry at its position and attaches an OnClickHandler that carries
 * that entry and the shared onClick function. OptionHolder looks up its three views once, at
 * creation, so binding only sets values.
 */
package options;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.model.AdditionalOptionsModel;

import java.util.ArrayList;
import java.util.List;

import app.language.OnClickHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The home shortcuts (Spin & Win, Daily task, Games, News): icon, title and a count badge; a tap
 * hands the option to onClick.
 */
public final class AdditionalOptionsHandler extends RecyclerView.Adapter<AdditionalOptionsHandler.OptionHolder> {
    public final Function1<Object, Unit> onClick;
    public final List<AdditionalOptionsModel> items = new ArrayList<>();

    public AdditionalOptionsHandler(Function1<Object, Unit> onClick) {
        this.onClick = onClick;
    }

    public void submitList(List<AdditionalOptionsModel> options) {
        // The list is cleared before copying, so a null argument empties the adapter instead of
        // keeping the old rows. The entries are copied into this adapter's own list, so later
        // additions to the caller's list don't reach the adapter.
        items.clear();
        if (options != null) {
            items.addAll(options);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_additional_option, parent, false);
        return new OptionHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionHolder holder, int position) {
        AdditionalOptionsModel item = items.get(position);
        holder.icon.setImageResource(item.getIcon());
        holder.title.setText(item.getTitle());
        holder.count.setText(String.valueOf(item.getCount()));
        // The number is always written but shown only above zero. For example, a count of 0 hides
        // the badge and a count of 3 shows "3".
        holder.count.setVisibility(item.getCount() > 0 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new OnClickHandler(onClick, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class OptionHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView count;

        public OptionHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.optionIcon);
            title = itemView.findViewById(R.id.optionTitle);
            count = itemView.findViewById(R.id.optionCount);
        }
    }
}
