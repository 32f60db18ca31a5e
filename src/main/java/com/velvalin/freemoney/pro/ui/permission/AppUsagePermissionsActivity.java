/*
 * Host for PermissionRequestFragment, configured with an image, title and description.
 * AppPermissionsCallback carries its two buttons back here. Allow opens system settings without
 * waiting for a result; the grant is noticed in onResume when the user returns, and the screen
 * then finishes.
 */
package com.velvalin.freemoney.pro.ui.permission;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.os.BundleKt;

import app.base.BaseActivity;
import app.permission.PermissionRequestFragment;
import app.util.AccountDialogs;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.callback.AppPermissionsCallback;

import kotlin.Pair;

/**
 * Asks for usage access: Allow opens the system's usage-access settings, Cancel closes; the screen
 * closes itself once access is granted.
 */
public final class AppUsagePermissionsActivity extends BaseActivity implements AppPermissionsCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        if (savedInstanceState == null) {
            PermissionRequestFragment fragment = new PermissionRequestFragment();
            // The keys DRAWABLE_ID, TITLE and DESCRIPTION must match what
            // PermissionRequestFragment reads. Strings are resolved here in the current locale.
            fragment.setArguments(BundleKt.bundleOf(new Pair<>("DRAWABLE_ID", R.drawable.ic_blank_phone),
                    new Pair<>("TITLE", getString(R.string.app_usage_permission_required_title)),
                    new Pair<>("DESCRIPTION", getString(R.string.app_usage_permission_required_description))));
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, including the first. If access is already granted, the screen
        // closes before the user sees it.
        if (AccountDialogs.INSTANCE.isUsageAccessGranted()) {
            finish();
        }
    }

    @Override
    public void bindActivityLayout() {
    }

    @Override
    public void initActivityViews() {
    }

    @Override
    public void onAllowed() {
        // No result is awaited. The check in onResume detects the grant after the user comes back.
        startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
    }

    @Override
    public void onCancel() {
        finish();
    }
}
