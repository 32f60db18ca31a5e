package app.util;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.velvalin.freemoney.pro.callback.DialogTwoActionsCallback;

import java.util.Locale;

/**
 * Small helpers the screens share: starting screens, toasts, links, clipboard, number and text
 * formatting, JSON.
 */
public final class AppUtils {

    public static final Gson gson = new Gson();

    private AppUtils() {
    }

    /**
     * The key of the tamper check in BaseActivity. None is bundled with this build, so the check
     * fails and the clone screen opens.
     */
    public static String getKey(String packageName) {
        return null;
    }

    /**
     * Starts cls. Callers pass the defaulted arguments as a mask: bit 2 drops extras, bit 4 drops
     * flags (6 = both dropped).
     */
    public static void startActivity(Context context, Class<?> cls, Bundle extras, Integer flags, int defaults) {
        Intent intent = new Intent(context, cls);
        if ((defaults & 2) == 0 && extras != null) {
            intent.putExtras(extras);
        }
        if ((defaults & 4) == 0 && flags != null) {
            intent.setFlags(flags);
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void showToast(Fragment fragment, int resId, int duration) {
        Context context = fragment.getContext();
        if (context != null) {
            Toast.makeText(context, resId, duration).show();
        }
    }

    public static void showToast(Fragment fragment, String message, int duration) {
        Context context = fragment.getContext();
        if (context != null) {
            Toast.makeText(context, message, duration).show();
        }
    }

    /** Bit 2 of defaults stands for the default duration, a short toast. */
    public static void showToast(Fragment fragment, int resId, int duration, int defaults) {
        showToast(fragment, resId, (defaults & 2) != 0 ? Toast.LENGTH_SHORT : duration);
    }

    public static void showToast(Fragment fragment, String message, int duration, int defaults) {
        showToast(fragment, message, (defaults & 2) != 0 ? Toast.LENGTH_SHORT : duration);
    }

    public static void showSnackbar(View view, String message, int duration) {
        Snackbar.make(view, message, duration).show();
    }

    public static void showConfirmDialog(Context context, String title, String message, String positiveText,
                                         String negativeText, DialogTwoActionsCallback callback) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, new DialogClickListener(callback, 0))
                .setNegativeButton(negativeText, new DialogClickListener(callback, 1))
                .show();
    }

    /** Opens the link in a browser; false when there is no context, link or app to open it. */
    public static boolean openUrl(Context context, Uri uri) {
        if (context == null || uri == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public static boolean openUrl(Context context, String url) {
        return url != null && openUrl(context, Uri.parse(url));
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
    }

    /** Two decimals; null reads as 0. */
    public static String formatAmount(Double amount) {
        return String.format(Locale.US, "%.2f", amount == null ? 0.0 : amount);
    }

    /** mm:ss of a countdown. */
    public static String formatTime(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** The text of server HTML, without tags and surrounding blanks. */
    public static String cleanText(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }

    public static String toJson(Object value) {
        return gson.toJson(value);
    }

    /** The app's resources in the given locale, without changing the app's own locale. */
    public static Resources getLocalizedResources(Context context, Locale locale) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration).getResources();
    }
}
