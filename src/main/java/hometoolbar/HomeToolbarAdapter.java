/*
 * Feeds ViewPager2 from a set of fragments. The page count is the set's size, and a position
 * indexes a list copy of the set.
 */
package hometoolbar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.Set;

/**
 * Pages of the home header pager, in the order the cards were added to the set.
 */
public final class HomeToolbarAdapter extends FragmentStateAdapter {
    public final Set<Fragment> pages;

    public HomeToolbarAdapter(Set<Fragment> pages, Fragment host) {
        super(host);
        this.pages = pages;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The set is copied on every call, so positions follow the set's iteration order, and an
        // out-of-range position throws.
        return new ArrayList<>(pages).get(position);
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }
}
