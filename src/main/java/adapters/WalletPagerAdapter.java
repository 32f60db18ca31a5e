/*
 * Supplies a ViewPager2 with ready-made fragments: page n is the fragment at index n of the list,
 * and the page count follows the list's size.
 */
package adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * The wallet's history tabs, one page per fragment in the given order.
 */
public final class WalletPagerAdapter extends FragmentStateAdapter {
    public final ArrayList<Fragment> fragments;

    public WalletPagerAdapter(ArrayList<Fragment> fragments, Fragment host) {
        // The host fragment's lifecycle and child fragment manager hold the pages.
        super(host);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
