/*
 * Caps a text view to the number of whole lines that fit in its measured height. It reads
 * getMeasuredHeight, so it gives a meaningful result only after the view has been measured.
 */
package app.util;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class MaxLinesRunnable implements Runnable {

    public final AppCompatTextView textView;


    public MaxLinesRunnable(View view, AppCompatTextView textView) {
        this.textView = textView;
    }

    @Override
    public final void run() {

        int height = textView.getMeasuredHeight();
        int paddingTop = textView.getPaddingTop();
        int paddingBottom = textView.getPaddingBottom();
        // Integer division drops partial lines. For example, a height of 130 px, padding of 10 +
        // 10 and a line height of 22 px give 110 / 22 = 5 lines.
        int lines = ((height - paddingTop) - paddingBottom) / textView.getLineHeight();
        textView.setMaxLines(lines);
    }

}
