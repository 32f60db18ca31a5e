package com.velvalin.freemoney.pro.ui.news.activity;

import android.os.Bundle;

import app.base.BaseActivity;
import app.ui.clicks.ClickDispatcher;

import com.approx.white.digicoinz.R;

import news.NewsFragment;

/**
 * News screen: a toolbar with back and the news categories.
 */
public final class NewsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_engage_host);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragmentContainer, new NewsFragment()).commit();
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
