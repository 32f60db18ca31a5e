/*
 * View binding that holds a history row's card root and five child views in plain fields passed in
 * by the constructor.
 */
package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.velvalin.freemoney.pro.view.PrimaryCard;

/**
 * Views of a history row, list_item_earning_history or list_item_transaction_history, in the
 * order of their ids: the leading view, the secondary view, the info text, the time and the title.
 */
public final class CardRowBinding implements ViewBinding {
    public final PrimaryCard rootView;
    public final View leadingView;
    public final View secondaryView;
    public final View infoText;
    public final View timeText;
    public final View titleText;

    /**
     * All five children are typed View, so the compiler cannot catch a swapped argument; keep the
     * order given in the class comment.
     */
    public CardRowBinding(PrimaryCard rootView, View leadingView, View secondaryView, View infoText, View timeText,
            View titleText) {
        this.rootView = rootView;
        this.leadingView = leadingView;
        this.secondaryView = secondaryView;
        this.infoText = infoText;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    @Override
    public PrimaryCard getRoot() {
        return rootView;
    }
}
