/*
 * Keypad built entirely in code. The constructor creates a vertical stack of four horizontal rows
 * of equal-width buttons, and each button sends its label to onKey. onKey forwards each label to
 * NumericKeypadCallback as either a delete or a digit, and drops presses while no callback is set.
 */
package com.velvalin.freemoney.pro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import wd.NumericKeypadCallback;

/**
 * On-screen keypad for the OTP sheet: rows 1-2-3, 4-5-6, 7-8-9 and 0 with a delete key. Each key
 * goes to the callback; the soft keyboard stays closed.
 */
public class NumericKeypadView extends LinearLayout {
    /**
     * This label both draws the delete key and identifies it in onKey, so changing it changes
     * which key deletes.
     */
    public static final String DELETE_KEY = "\u232b";

    private NumericKeypadCallback numericKeypadCallback;

    public NumericKeypadView(Context context) {
        this(context, null);
    }

    public NumericKeypadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The empty first cell of the last row keeps 0 in the middle column.
        String[][] rows = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"", "0", DELETE_KEY}};
        for (String[] keys : rows) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            for (String key : keys) {
                AppCompatButton button = new AppCompatButton(context);
                button.setText(key);
                button.setGravity(Gravity.CENTER);
                // INVISIBLE, unlike GONE, keeps the blank cell's space, so the bottom row lines up
                // with the others.
                button.setVisibility(key.isEmpty() ? INVISIBLE : VISIBLE);
                // Each lambda captures its own key. The invisible blank button can never be
                // pressed.
                button.setOnClickListener(v -> onKey(key));
                // Width 0 with weight 1 gives each of the three keys an equal share of the row.
                row.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setNumericKeypadCallback(NumericKeypadCallback callback) {
        this.numericKeypadCallback = callback;
    }

    private void onKey(String key) {
        // Presses before setNumericKeypadCallback, or after it is set to null, are dropped.
        if (numericKeypadCallback == null) {
            return;
        }
        if (DELETE_KEY.equals(key)) {
            numericKeypadCallback.deleteLastDigit();
        } else {
            // One key's label at a time, for example "7", not the whole code.
            numericKeypadCallback.appendDigits(key);
        }
    }
}
