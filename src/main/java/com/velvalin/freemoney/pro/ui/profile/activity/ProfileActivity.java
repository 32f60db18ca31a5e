/*
 * Host for ProfileFragment below a toolbar. Its back button goes through the back-pressed
 * dispatcher, so any registered back callbacks run before the activity closes.
 */
package com.velvalin.freemoney.pro.ui.profile.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageButton;

import app.base.BaseActivity;
import app.profile.ProfileFragment;

import com.approx.white.digicoinz.R;

/**
 * Hosts the profile dashboard (ProfileFragment) under a toolbar with a back button.
 */
public final class ProfileActivity extends BaseActivity {

    public static void start(Context context) {
        // A null context is ignored. No NEW_TASK flag is added, so callers need to pass an
        // activity.
        if (context != null) {
            context.startActivity(new Intent(context, ProfileActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new ProfileFragment())
                    .commit();
        }
    }

    @Override
    public void bindActivityLayout() {
    }

    @Override
    public void initActivityViews() {
        AppCompatImageButton back = findViewById(R.id.btn_back);
        // Routing back through the dispatcher, rather than calling finish, lets fragments or other
        // callbacks intercept it.
        back.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
    }
}
