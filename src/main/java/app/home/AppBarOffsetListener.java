/*
 * Toggles the collapsed home toolbar as the app bar scrolls.
 */
package app.home;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import databinding.FragmentHomeBinding;

/**
 * Shows the collapsed toolbar once the app bar is fully collapsed, and hides it otherwise.
 */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final FragmentHomeBinding binding;

    public AppBarOffsetListener(FragmentHomeBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Example: with a range of 300, offset -300 shows the toolbar and -299 hides it; the range
        // check keeps it hidden when the bar cannot scroll, where 0 >= 0 would match.
        boolean collapsed = appBarLayout.getTotalScrollRange() > 0
                && Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange();
        binding.toolbarCollapsed.setVisibility(collapsed ? View.VISIBLE : View.GONE);
    }
}
