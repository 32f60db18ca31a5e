package app.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base fragment: views are set up before listeners each time a view is created.
 */
public abstract class BaseFragment extends Fragment {
    public abstract void initFragmentViews();
    public abstract void initFragmentListeners();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        initFragmentViews();
        initFragmentListeners();
    }
}
