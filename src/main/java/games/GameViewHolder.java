package games;

import androidx.recyclerview.widget.RecyclerView;

import layouts.GameItemBinding;

/**
 * A games row.
 */
public final class GameViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 1;
    public final GameItemBinding binding;

    public GameViewHolder(GameItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
