/*
 * Holds the my-offers screen's views: the body layout, an error view, and the tab layout and pager
 * of the offer tabs.
 */
package bindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velvalin.freemoney.pro.view.wallet.ErrorView;

/**
 * View binding of fragment_my_offers (written by hand), used by MyOffersFragment and
 * OffersCallback; the offer list has its own (offers3.FragmentOfferListBinding).
 */
public final class FragmentMyOffersBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout body;
    public final ErrorView errorView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * Takes offersTabLayout and offersViewPager and stores them as tabLayout and viewPager.
     */
    public FragmentMyOffersBinding(ConstraintLayout rootView, ConstraintLayout body, ErrorView errorView,
            TabLayout offersTabLayout, ViewPager2 offersViewPager) {
        this.rootView = rootView;
        this.body = body;
        this.errorView = errorView;
        this.tabLayout = offersTabLayout;
        this.viewPager = offersViewPager;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
