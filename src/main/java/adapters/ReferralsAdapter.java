/*
 * Shows referrals in a RecyclerView through ListAdapter, which diffs each submitted list in the
 * background and animates only the rows that changed. Two referrals count as the same row when
 * their full name and creation time match. A matched row is rebound when equals reports any
 * difference. Each row shows the name, an offers-completed string and the formatted earned amount.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.model.Referral;

import java.util.Objects;

import app.util.AppUtils;

/**
 * Rows of the view-referrals list: the friend's name, the offers they completed and what the
 * referral earned.
 */
public final class ReferralsAdapter extends ListAdapter<Referral, ReferralsAdapter.ReferralViewHolder> {

    public ReferralsAdapter() {
        super(new DiffUtil.ItemCallback<Referral>() {
            @Override
            public boolean areItemsTheSame(@NonNull Referral oldItem, @NonNull Referral newItem) {
                // Objects.equals lets a null name or timestamp match another null instead of
                // throwing.
                return Objects.equals(oldItem.getFullName(), newItem.getFullName())
                        && Objects.equals(oldItem.getCreatedAt(), newItem.getCreatedAt());
            }

            @Override
            public boolean areContentsTheSame(@NonNull Referral oldItem, @NonNull Referral newItem) {
                // Called only for pairs that areItemsTheSame matched; false here rebinds that row
                // in place rather than removing and re-adding it.
                return oldItem.equals(newItem);
            }
        });
    }

    @NonNull
    @Override
    public ReferralViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReferralViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_referral, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReferralViewHolder holder, int position) {
        Referral referral = getItem(position);
        holder.name.setText(referral.getFullName());
        // The count is passed as the format argument of the referral_offers_completed string
        // resource.
        holder.offers.setText(holder.itemView.getContext()
                .getString(R.string.referral_offers_completed, referral.getOffersCompleted()));
        // A missing earned value is shown as the formatted amount for 0.0.
        holder.earned.setText(AppUtils.formatAmount(referral.getEarned() == null ? 0.0 : referral.getEarned().getAmount()));
    }

    /**
     * Looks up its three text views once when created, so binding a row does no view searches.
     */
    public static final class ReferralViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView offers;
        public final TextView earned;

        public ReferralViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_referral_name);
            offers = itemView.findViewById(R.id.tv_referral_offers);
            earned = itemView.findViewById(R.id.tv_referral_earned);
        }
    }
}
