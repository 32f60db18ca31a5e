/*
 * Keeps a games-row binding and hands its root view to RecyclerView as the row's item view.
 */
package games;

import androidx.recyclerview.widget.RecyclerView;

import layouts.ListItemGamesBinding;

/**
 * A games row.
 */
public final class GameViewHolder extends RecyclerView.ViewHolder {
    public final ListItemGamesBinding binding;

    public GameViewHolder(ListItemGamesBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
