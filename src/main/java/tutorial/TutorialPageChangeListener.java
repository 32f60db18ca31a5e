package tutorial;

import adapters.TutorialAdapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import binding.FragmentTutorialBinding;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.view.PrimaryActionButton;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the tutorial's indicators and navigation buttons in step with the pager's current page.
 */
public final class TutorialPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final TutorialFragment fragment;
    public final FragmentTutorialBinding binding;

    public TutorialPageChangeListener(TutorialFragment fragment, FragmentTutorialBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    // Marks the indicator of the given page, hides "previous" on the first page and
    // shows "finish" instead of "next" on the last one.
    @Override
    public void onPageSelected(int position) {
        int index = 0;
        int textRes = 0;

        // Every indicator is cleared first, so only one ends up selected. With an empty array,
        // lastIndex is -1 and the loop is skipped.
        int lastIndex = this.fragment.indicators.length - 1;

        if (0 <= lastIndex) {
            while (true) {
                int nextIndex = index + 1;
                int current = index;

                ImageView imageView = this.fragment.indicators[current];
                // Slots that hold null are skipped.
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.vp_indicator_unselected);
                }
                if (nextIndex > lastIndex) {
                    break;
                } else {
                    index = nextIndex;
                }


            }
        }

        // position must be below indicators.length or this throws ArrayIndexOutOfBoundsException,
        // and the array starts empty.
        ImageView selectedIndicator = this.fragment.indicators[position];
        if (selectedIndicator != null) {
            selectedIndicator.setImageResource(R.drawable.vp_indicator_selected);
        }
        PrimaryActionButton btnPrev = (PrimaryActionButton) binding.btnPrev;

        Intrinsics.checkNotNullExpressionValue(btnPrev, "btnPrev");
        // GONE, so the button takes no space on page 0.
        btnPrev.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

            TutorialAdapter adapter = this.fragment.adapter;


            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;

            }
            // Four items give lastPosition 3, so position 3 shows the finish text.
            int lastPosition = adapter.getItemCount() - 1;

        Button btnNext;
        if (position == lastPosition) {
            btnNext = (PrimaryActionButton) binding.btnNext;

            textRes = R.string.finish;
        } else {
            btnNext = (PrimaryActionButton) binding.btnNext;

            textRes = R.string.next;
        }

        btnNext.setText(this.fragment.getString(textRes));



    }
}
