/*
 * Frame view that inflates its own layout into itself and shows, in initialView, one upper-case
 * initial taken from a name.
 */
package com.velvalin.freemoney.pro.view.avatar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.approx.white.digicoinz.R;

import java.util.Locale;

import databinding.ViewUserProfileAvatarBinding;

/**
 * Round avatar showing the first letter of the user's name; its background colour tells an
 * account on hold or blocked.
 */
public final class UserProfileAvatar extends FrameLayout {
    public final ViewUserProfileAvatarBinding binding;

    public UserProfileAvatar(Context context) {
        this(context, null);
    }

    public UserProfileAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_user_profile_avatar, this, true);
        // Binds to this view, which now holds the inflated children; the binding is public, so
        // callers reach those views directly.
        binding = ViewUserProfileAvatarBinding.bind(this);
    }

    public void setName(String name) {
        // Null, empty and blank names all clear the initial, and "  alice " gives "A"; Locale.ROOT
        // keeps the case mapping the same whatever the device language.
        String trimmed = name == null ? "" : name.trim();
        if (trimmed.isEmpty()) {
            binding.initialView.setText("");
        } else {
            binding.initialView.setText(trimmed.substring(0, 1).toUpperCase(Locale.ROOT));
        }
    }
}
