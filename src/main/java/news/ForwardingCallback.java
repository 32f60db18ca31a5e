package news;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.velvalin.freemoney.pro.model.NewsCategories;

/**
 * Tab titles of the news pager: the category name of each page.
 */
public final class ForwardingCallback implements TabLayoutMediator.TabConfigurationStrategy {
    public final NewsFragment fragment;

    public ForwardingCallback(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        String name = NewsCategories.values()[position].name();
        tab.setText(name.charAt(0) + name.substring(1).toLowerCase(java.util.Locale.ROOT));
    }
}
