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

/**
 * Shows a single what's-new item, read from the arguments under the "HOME_TABS_DATA" key.
 */
public final class WhatsNewFragment extends BaseFragment {
    public final static int defaultIndex = 0;
    public AppUsageBinding binding;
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
            // The whole root is clickable. This must run after onCreateView, or the null binding
            // throws.
            appUsageBinding.getRoot().setOnClickListener(new ClickDispatcher(this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = getLayoutInflater().inflate((int) R.layout.fragment_whats_new, (ViewGroup) null, false);
        // i is advanced before each lookup, so the error names the first missing view. For
        // example, if bodyTextView is absent, the message names bodyTextView, not backgroundImage.
        int i = R.id.backgroundImage;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.backgroundImage);
        if (appCompatImageView != null) {
            i = R.id.bodyTextView;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.bodyTextView);
            if (appCompatTextView != null) {
                i = R.id.titleTextView;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.titleTextView);
                if (appCompatTextView2 != null) {
                    AppUsageBinding appUsageBinding = new AppUsageBinding((ConstraintLayout) inflate, appCompatImageView, appCompatTextView, appCompatTextView2, 1);
                    this.binding = appUsageBinding;
                    ConstraintLayout root = appUsageBinding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    return root;
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        WhatsNewViewModel viewModel = getViewModel();
        Bundle arguments = getArguments();
        // Throws if the lazy resolution produced null.
        Objects.requireNonNull(viewModel);
        WhatsNewDataModelItem whatsNewDataModelItem;
        // A fragment created without arguments posts nothing.
        if (arguments == null) {
            whatsNewDataModelItem = null;
        } else {
            whatsNewDataModelItem = (WhatsNewDataModelItem) arguments.getParcelable("HOME_TABS_DATA");
        }
        // A missing key or null item leaves both the stored item and the live data unchanged.
        // Otherwise the item is stored and then posted.
        if (whatsNewDataModelItem != null) {
            viewModel.whatsNewItem = whatsNewDataModelItem;
            viewModel.whatsNewLiveData.setValue(whatsNewDataModelItem);
        }
    }

    public final WhatsNewViewModel getViewModel() {
        return (WhatsNewViewModel) this.viewModel.getValue();
    }
}
