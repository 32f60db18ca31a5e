/*
 * Saves a language code to the shared user preferences and applies it as the process default
 * locale and as the context's configuration. It returns the context to use afterwards. It also
 * maps the saved code to a Languages value. Both preference writes hold UserSession.lock, the same
 * lock PreferenceChangeDispatcher holds while it notifies listeners.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.velvalin.freemoney.pro.model.Languages;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LocaleUtils {

    public static final Context setAppLanguage(Context context, String language) {

        // A null context returns null before anything is saved.
        if (context == null) {
            return null;
        }
        Object lock = UserSession.lock;
        SharedPreferences preferences;
        synchronized (lock) {
            preferences = UserSession.getPreferences();
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("SELECTED_LANGUAGE", language);
            editor.apply();
        }
        // An empty code saves IS_LANGUAGE_SELECTED as false and any non-empty code saves true. A
        // null language throws here, after SELECTED_LANGUAGE has already been written.
        boolean languageSelected = language.length() > 0;
        synchronized (lock) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("IS_LANGUAGE_SELECTED", languageSelected);
            editor.apply();
        }
        // From API 24 the locale reaches the caller only through the new context made by
        // createConfigurationContext, so callers must use the returned context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            Configuration configuration = context.getResources().getConfiguration();
            Intrinsics.checkNotNullExpressionValue(configuration, "context.resources.configuration");
            configuration.setLocale(locale);
            configuration.setLayoutDirection(locale);
            return context.createConfigurationContext(configuration);
        }

        // Below API 24 the context's Resources are updated in place and the same context is
        // returned.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        Configuration configuration = resources.getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "resources.configuration");
        configuration.locale = locale;
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }

    /**
     * Returns the app language from the saved language selection.
     */
    public static final Languages getLanguage() {
        // Yields HINDI only when Intrinsics.areEqual accepts the saved value with "hi". In every other case
        // it yields ENGLISH.
        return Intrinsics.areEqual(UserSession.INSTANCE.getLanguageCode(), "hi") ? Languages.HINDI : Languages.ENGLISH;
    }
}
