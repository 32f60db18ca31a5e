/*
 * Holds a game row's root, icon and name views for GameViewHolder, which passes the root to
 * RecyclerView.
 */
package layouts;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of list_item_games.
 */
public final class ListItemGamesBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView gameIconImageView;
    public final AppCompatTextView gameNameTextView;

    /**
     * No view is looked up or checked here; the caller supplies views already found in the row.
     */
    public ListItemGamesBinding(ConstraintLayout rootView, AppCompatImageView gameIconImageView,
            AppCompatTextView gameNameTextView) {
        this.rootView = rootView;
        this.gameIconImageView = gameIconImageView;
        this.gameNameTextView = gameNameTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
