/*
 * Host that passes its launch extras to EditProfileFragment as arguments and sends the back button
 * through ClickDispatcher.
 */
package com.velvalin.freemoney.pro.ui.profile.activity;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageButton;

import app.base.BaseActivity;
import app.profile.EditProfileFragment;
import app.ui.clicks.ClickDispatcher;

import com.approx.white.digicoinz.R;

/**
 * Hosts EditProfileFragment; the PROFILE_INFO extra the profile screen sends becomes the
 * fragment's argument, and the saved profile comes back as this activity's result.
 */
public final class EditProfileActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        // On recreation the restored fragment keeps its own arguments, so they are not copied
        // again.
        if (savedInstanceState == null) {
            EditProfileFragment fragment = new EditProfileFragment();
            // Every extra becomes an argument, not just PROFILE_INFO. If there are no extras, the
            // fragment gets null arguments.
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment)
                    .commit();
        }
    }

    @Override
    public void bindActivityLayout() {
    }

    @Override
    public void initActivityViews() {
        AppCompatImageButton back = findViewById(R.id.btn_back);
        // Back uses ClickDispatcher, like the other host screens.
        back.setOnClickListener(new ClickDispatcher(this));
    }
}
