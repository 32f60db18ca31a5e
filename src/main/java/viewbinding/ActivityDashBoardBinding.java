/*
 * Holds the dashboard activity's views and builds itself from an inflated root through bind. bind
 * treats the root as a LinearLayout, looks up four children by id and wraps the content child in
 * its own DashBoardContentBinding. getRoot returns that LinearLayout.
 */
package viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.approx.white.digicoinz.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velvalin.freemoney.pro.view.DailyRewardView;

import databinding.DashBoardContentBinding;

/**
 * Binding of layout activity_dash_board: the header (user, balance, daily-reward gift box), the
 * tab container and the bottom navigation.
 */
public final class ActivityDashBoardBinding implements ViewBinding {
    public final LinearLayout root;
    public final DashBoardContentBinding content;
    public final DailyRewardView dailyReward;
    public final FrameLayout fragmentContainer;
    public final BottomNavigationView bottomNavigation;

    public ActivityDashBoardBinding(LinearLayout root, DashBoardContentBinding content, DailyRewardView dailyReward,
            FrameLayout fragmentContainer, BottomNavigationView bottomNavigation) {
        this.root = root;
        this.content = content;
        this.dailyReward = dailyReward;
        this.fragmentContainer = fragmentContainer;
        this.bottomNavigation = bottomNavigation;
    }

    @NonNull
    public static ActivityDashBoardBinding bind(@NonNull View view) {
        // The root cast throws ClassCastException when the top view is not a LinearLayout.
        // findChildViewById searches the root's descendants, and its generic result takes the type
        // of the constructor parameter it fills. A view of another class under the same id
        // therefore fails here with ClassCastException.
        return new ActivityDashBoardBinding((LinearLayout) view,
                DashBoardContentBinding.bind(ViewBindings.findChildViewById(view, R.id.content)),
                ViewBindings.findChildViewById(view, R.id.dailyReward),
                ViewBindings.findChildViewById(view, R.id.fragmentContainer),
                ViewBindings.findChildViewById(view, R.id.bottomNavigation));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
