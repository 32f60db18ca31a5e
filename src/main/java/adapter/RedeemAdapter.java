/*
 * Shows each option string as one text row, in list order, using the platform's simple single-line
 * list item layout.
 */
package adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * The redeem options of the redeem-wallet screen, one text row each.
 */
public final class RedeemAdapter extends ArrayAdapter<String> {

    public RedeemAdapter(Context context, ArrayList<String> options) {
        super(context, android.R.layout.simple_list_item_1, options);
    }
}
