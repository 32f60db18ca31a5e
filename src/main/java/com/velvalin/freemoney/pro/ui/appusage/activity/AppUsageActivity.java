/*
 * Thin host that puts AppUsageFragment into the shared engage layout and routes the back button
 * through ClickDispatcher. All screen content lives in the fragment.
 */
package com.velvalin.freemoney.pro.ui.appusage.activity;

import android.os.Bundle;

import app.base.BaseActivity;
import app.ui.clicks.ClickDispatcher;
import app.usage.AppUsageFragment;

import com.approx.white.digicoinz.R;

/**
 * App usage screen: a toolbar with back and the apps with their last-used time.
 */
public final class AppUsageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_engage_host);
        // Only on first creation. After recreation the fragment manager restores the existing
        // fragment, and replacing it again would throw away its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragmentContainer, new AppUsageFragment()).commit();
        }
    }

    @Override
    public void bindActivityLayout() {
    }

    @Override
    public void initActivityViews() {
        // The same ClickDispatcher is used by the other host screens for their back buttons.
        findViewById(R.id.btnBack).setOnClickListener(new ClickDispatcher(this));
    }
}
