/*
 * Backs a ViewPager2 with a fixed list of fragments built beforehand. The page count is the list
 * size, and page n returns the n-th fragment instance itself rather than a newly created one.
 */
package pager;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pages of a ViewPager2, one fragment each, in list order.
 */
public final class FragmentListPagerAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments;

    public FragmentListPagerAdapter(List<Fragment> fragments, Fragment host, int kind) {
        super(host);
        this.fragments = fragments;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }
}
