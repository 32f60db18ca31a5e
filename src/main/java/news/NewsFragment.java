/*
 * Shows news in tabs, with one NewsPageFragment page per NewsCategories value inside a ViewPager2.
 * onCreateView binds the tab layout and pager. onViewCreated rebuilds the page list, giving each
 * page its category under the "NEWS_TYPE" argument, installs the adapter and links tabs to pages
 * through a TabLayoutMediator whose tab setup is delegated to ScreenCallbacks.
 */
package news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.base.BaseFragment;

import callbacks.ScreenCallbacks;


import com.approx.white.digicoinz.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.velvalin.freemoney.pro.model.NewsCategories;

import androidx.core.os.BundleKt;
import androidx.viewbinding.ViewBindings;

import layouts.FragmentNewsBinding;

import pager.FragmentListPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import java.util.ArrayList;

public final class NewsFragment extends BaseFragment {


    /**
     * Handed to FragmentListPagerAdapter, so it holds the pages the pager shows. It is refilled on
     * every onViewCreated.
     */
    public final ArrayList<Fragment> fragments = new ArrayList();
    public FragmentNewsBinding binding = null;

    @Override
    public void initFragmentViews() {

    }

    @Override
    public void initFragmentListeners() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = this.getLayoutInflater().inflate(R.layout.fragment_news, container, false);
        // id is updated before each lookup, so the exception at the end names whichever required
        // view was missing.
        int id = R.id.tabLayout;
        TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
        if ((tabLayout) != null) {
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
            if ((viewPager) != null) {
                binding = new FragmentNewsBinding((ConstraintLayout) view, tabLayout, viewPager);
                Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
                return binding.getRoot();
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentNewsBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // A recreated view builds its pages afresh.
        this.fragments.clear();
        for (NewsCategories category : NewsCategories.values()) {
            Intrinsics.checkNotNullParameter(category, "newsCategories");
            Fragment pageFragment = new NewsPageFragment();
            // Each page reads its category from the "NEWS_TYPE" argument, so the tabs follow the
            // declaration order of NewsCategories.
            pageFragment.setArguments(BundleKt.bundleOf(new Pair<>("NEWS_TYPE", category)));
            this.fragments.add(pageFragment);
        }

        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(this.fragments, this, 2);
        binding.viewPager.setAdapter(adapter);
        // ViewPager2 keeps up to four pages on each side of the current one alive, so switching
        // between nearby tabs does not recreate them.
        binding.viewPager.setOffscreenPageLimit(4);
        (new TabLayoutMediator(binding.tabLayout, binding.viewPager, new ScreenCallbacks(this))).attach();
    }
}//class ends
