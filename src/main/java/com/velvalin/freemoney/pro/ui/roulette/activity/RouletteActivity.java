/*
 * Minimal host for RouletteFragment in the generic fragment layout. It wires no views of its own;
 * everything on screen comes from the fragment.
 */
package com.velvalin.freemoney.pro.ui.roulette.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.base.BaseActivity;
import app.roulette.RouletteFragment;

import com.approx.white.digicoinz.R;

/**
 * Spin & Win screen, hosting RouletteFragment.
 */
public final class RouletteActivity extends BaseActivity {

    public static void start(Context context) {
        // A null context is ignored. No NEW_TASK flag is added, so callers need to pass an
        // activity.
        if (context != null) {
            context.startActivity(new Intent(context, RouletteActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragmentContainer, new RouletteFragment()).commit();
        }
    }

    @Override
    public void bindActivityLayout() {
    }

    /**
     * Left empty because the generic host layout has no toolbar views to wire.
     */
    @Override
    public void initActivityViews() {
    }
}
