/*
 * Shows the paged tutorial in a bottom sheet. onCreateView binds five views, and onViewCreated
 * attaches a TutorialAdapter to the ViewPager2 and registers TutorialPageChangeListener, which
 * reads this fragment's indicators and adapter to update the indicator images and buttons.
 * initDialogListeners observes the view model's pages with the view's lifecycle, and
 * initDialogViews wires the next, previous and close buttons. Both dialog hooks read binding or
 * the view model, so they need onCreateView to have run first.
 */
package tutorial;

import adapters.TutorialAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewpager2.widget.ViewPager2;

import app.base.BaseBottomSheetDialog;
import app.language.OnClickHandler;
import app.ui.clicks.ClickDispatcher;

import binding.FragmentTutorialBinding;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.view.PrimaryActionButton;
import com.velvalin.freemoney.pro.view.PrimaryCard;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import observers.ReferralsAndTutorialObserver;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import viewmodels.TutorialViewModel;

public final class TutorialFragment extends BaseBottomSheetDialog {

    public static final int DEFAULT_INDEX = 0;



    /**
     * LazyThreadSafetyMode.NONE adds no locking, so this must be read from one thread. The first
     * getValue runs ViewModelInitializer, which resolves the model through Koin.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, null, null));
    /**
     * TutorialPageChangeListener throws if this is still null when a page is selected.
     */
    public TutorialAdapter   adapter;
    public FragmentTutorialBinding binding;
    /**
     * Starts empty. The page-change listener clears every entry and then marks
     * indicators[position], so it needs one entry per page before a page is selected.
     */
    public ImageView[] indicators = new ImageView[0];

    // Binds the views by hand; the first missing view is reported by its resource name.
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The root is cast to PrimaryCard when the binding is built, so the layout must use it as
        // its root.
        View view = getLayoutInflater().inflate(R.layout.fragment_tutorial, null, false);
        // Holds the id of the lookup in progress; if any lookup returns null, this id is turned
        // into the exception message below.
        int missingId = R.id.btn_close;
        AppCompatImageButton btnClose = ViewBindings.findChildViewById(view, R.id.btn_close);
        if (btnClose != null) {
            missingId = R.id.btn_next;
            PrimaryActionButton btnNext = ViewBindings.findChildViewById(view,
                    R.id.btn_next);
            if (btnNext != null) {
                missingId = R.id.btn_prev;
                PrimaryActionButton btnPrev = ViewBindings.findChildViewById(view,
                        R.id.btn_prev);
                if (btnPrev != null) {
                    missingId = R.id.page_indicator_view;
                    LinearLayout pageIndicatorView = ViewBindings.findChildViewById(view,
                            R.id.page_indicator_view);
                    if (pageIndicatorView != null) {
                        missingId = R.id.view_pager;
                        ViewPager2 viewPager = ViewBindings.findChildViewById(view, R.id.view_pager);
                        if (viewPager != null) {
                            // The binding is stored before the root is returned, because
                            // onViewCreated and initDialogViews read it from the field.
                            PrimaryCard root = (this.binding = new FragmentTutorialBinding((PrimaryCard) view, btnClose,
                                    btnNext, btnPrev, pageIndicatorView, viewPager)).getRoot();
                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");

                            return root;
                        }
                    }
                }
            }
        }
        // Only reached when a lookup failed, with missingId naming the absent view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));


    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentTutorialBinding binding;

        binding = this.binding;

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;

        }

        TutorialAdapter adapter;


        adapter = new TutorialAdapter();

        // Assigned before the callback is registered, so the listener finds a non-null adapter on
        // its first call.
        this.adapter = adapter;
        binding.viewPager.setAdapter(adapter);

        // The listener gets this binding as well as the fragment, so it updates the buttons
        // without reading the field again.
        binding.viewPager.registerOnPageChangeCallback(new TutorialPageChangeListener(this, binding));

        // Non-cancelable, so the sheet closes only through its own buttons.
        setCancelable(false);
    }

    /**
     * Observing with getViewLifecycleOwner stops delivery once the view is destroyed, even if the
     * fragment itself lives on.
     */
    @Override
    public void initDialogListeners() {


        ((TutorialViewModel) this.viewModel.getValue()).pages.observe(
                getViewLifecycleOwner(),
                new ReferralsAndTutorialObserver(this)
        );
    }

    @Override
    public void initDialogViews() {


        FragmentTutorialBinding binding;

        binding = this.binding;

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The next button's handler gets both the binding and this fragment; previous gets only
        // the binding, and close only this fragment.
        binding.btnNext.setOnClickListener(new OnClickHandler(binding,

                this));

        binding.btnPrev.setOnClickListener(new ClickDispatcher(binding));

        binding.btnClose.setOnClickListener(new ClickDispatcher(this));

    }


}
