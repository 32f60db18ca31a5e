/*
 * Wraps a view that is never bound, such as the blank placeholder row in OffersAdapter.
 */
package offers2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View view) {
        super(view);
    }
}
