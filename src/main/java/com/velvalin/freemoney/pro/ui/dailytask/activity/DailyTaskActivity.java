/*
 * Thin host that places DailyTasksFragment in the shared engage layout and sends the back button
 * through ClickDispatcher. The list itself is handled entirely by the fragment.
 */
package com.velvalin.freemoney.pro.ui.dailytask.activity;

import android.os.Bundle;

import app.base.BaseActivity;
import app.dailytasks.DailyTasksFragment;
import app.ui.clicks.ClickDispatcher;

import com.approx.white.digicoinz.R;

/**
 * Daily tasks screen: a toolbar with back and the daily tasks list.
 */
public final class DailyTaskActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_engage_host);
        // Skipped on recreation, because the fragment manager brings back the fragment that was
        // already showing.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragmentContainer, new DailyTasksFragment()).commit();
        }
    }

    @Override
    public void bindActivityLayout() {
    }

    @Override
    public void initActivityViews() {
        findViewById(R.id.btnBack).setOnClickListener(new ClickDispatcher(this));
    }
}
