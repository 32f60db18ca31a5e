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

    /**
     * Saves the language, then applies it as the default Locale and to the context's
     * configuration. A null context returns null. A null language throws at length() after it has
     * already been saved.
     */
    public static final Context setAppLanguage(Context context, String language) {

        if (context == null) {
            return null;
        }
        UserSession instance = UserSession.INSTANCE;
        Object lock = UserSession.lock;
        SharedPreferences preferences;
        synchronized (lock) {
            preferences = UserSession.getPreferences();
            SharedPreferences.Editor edit = preferences.edit();
            edit.putString("SELECTED_LANGUAGE", language);
            edit.apply();
        }
        // IS_LANGUAGE_SELECTED is true only for a non-empty language.
        boolean z = language.length() > 0;
        synchronized (lock) {
            SharedPreferences.Editor edit2 = preferences.edit();
            edit2.putBoolean("IS_LANGUAGE_SELECTED", z);
            edit2.apply();
        }
        if (Build.VERSION.SDK_INT >= 24) {
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            Configuration configuration = context.getResources().getConfiguration();
            Intrinsics.checkNotNullExpressionValue(configuration, "context.resources.configuration");
            configuration.setLocale(locale);
            configuration.setLayoutDirection(locale);
            // From API 24 a new context is returned, and the caller must use it for the locale to
            // apply.
            return context.createConfigurationContext(configuration);
        }

        Locale locale2 = new Locale(language);
        Locale.setDefault(locale2);
        Resources resources2 = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources2, "context.resources");
        Configuration configuration2 = resources2.getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration2, "resources.configuration");
        configuration2.locale = locale2;
        configuration2.setLayoutDirection(locale2);
        // Before API 24 the existing resources are updated in place and the same context is
        // returned.
        resources2.updateConfiguration(configuration2, resources2.getDisplayMetrics());
        return context;
    }

    /**
     * Returns the app language from the saved language selection.
     */
    public static final Languages getLanguage() {
        // Yields HINDI only when c7.e_2.f accepts the saved value with "hi". In every other case
        // it yields ENGLISH.
        return Intrinsics.areEqual(UserSession.INSTANCE.getLanguageCode(), "hi") ? Languages.HINDI : Languages.ENGLISH;
    }

    /** The name the language screens ask by. */
    public static final Languages getCurrentLanguage() {
        return getLanguage();
    }
}
