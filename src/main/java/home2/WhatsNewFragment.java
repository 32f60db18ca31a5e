/*
 * Displays one WhatsNewDataModelItem in a layout with a background image, a title and a body text.
 * The item arrives as a Parcelable under HOME_TABS_DATA in the fragment arguments, and
 * onViewCreated pushes it into WhatsNewViewModel's LiveData. initFragmentListeners attaches a
 * WhatsNewObserver to that LiveData. initFragmentViews makes the whole root clickable through
 * ClickDispatcher. Both reads of the binding require onCreateView to have stored it first.
 */
package home2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseFragment;
import app.ui.clicks.ClickDispatcher;
import app.whatsnew.WhatsNewViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.model.WhatsNewDataModelItem;

import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import forwarding.WhatsNewObserver;

import bindings.AppUsageBinding;

public final class WhatsNewFragment extends BaseFragment {
    public final static int defaultIndex = 0;
    /**
     * Set in onCreateView; initFragmentViews throws if it is still null.
     */
    public AppUsageBinding binding;
    /**
     * Built on the first getViewModel call through WhatsNewViewModelInitializer and shared after
     * that.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new WhatsNewViewModelInitializer(this, null, null));

    @Override
    public void initFragmentListeners() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed.
        // WhatsNewObserver receives this fragment.
        getViewModel().whatsNewLiveData.observe(getViewLifecycleOwner(), new WhatsNewObserver(this));
    }

    @Override
    public void initFragmentViews() {
        AppUsageBinding appUsageBinding = this.binding;
        if (appUsageBinding != null) {
            // A single listener on the root covers clicks anywhere on the card.
            appUsageBinding.getRoot().setOnClickListener(new ClickDispatcher(this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent, and the returned root is attached by the framework.
        View rootView = getLayoutInflater().inflate(R.layout.fragment_whats_new, null, false);
        // id is advanced before each lookup, so the error names the first missing view. For
        // example, if bodyTextView is absent, the message names bodyTextView, not backgroundImage.
        int id = R.id.backgroundImage;
        AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, R.id.backgroundImage);
        if (backgroundImage != null) {
            id = R.id.bodyTextView;
            AppCompatTextView bodyTextView = ViewBindings.findChildViewById(rootView, R.id.bodyTextView);
            if (bodyTextView != null) {
                id = R.id.titleTextView;
                AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.titleTextView);
                // All three child views must be present before the binding is built and kept.
                if (titleTextView != null) {
                    AppUsageBinding appUsageBinding = new AppUsageBinding((ConstraintLayout) rootView, backgroundImage, bodyTextView, titleTextView, 1);
                    this.binding = appUsageBinding;
                    ConstraintLayout root = appUsageBinding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    return root;
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        WhatsNewViewModel viewModel = getViewModel();
        Bundle arguments = getArguments();
        // Throws if the resolved view model is null, before any item is stored.
        Objects.requireNonNull(viewModel);
        WhatsNewDataModelItem whatsNewDataModelItem;
        // Missing arguments, or no item under the key, leave the view model untouched, so any
        // earlier value stays.
        if (arguments == null) {
            whatsNewDataModelItem = null;
        } else {
            whatsNewDataModelItem = (WhatsNewDataModelItem) arguments.getParcelable("HOME_TABS_DATA");
        }
        if (whatsNewDataModelItem != null) {
            // The item is kept in a field and also published, and observers from
            // initFragmentListeners receive it once the view lifecycle is active.
            viewModel.whatsNewItem = whatsNewDataModelItem;
            viewModel.whatsNewLiveData.setValue(whatsNewDataModelItem);
        }
    }

    /**
     * The first call creates the view model, and later calls return the same instance.
     */
    public final WhatsNewViewModel getViewModel() {
        return (WhatsNewViewModel) this.viewModel.getValue();
    }
}
