package app.base;

import android.content.Context;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import app.announcements.AccountOnHoldFragment;
import app.announcements.AccountSuspendedFragment;
import app.announcements.ManualUpdateSheet;

import com.velvalin.freemoney.pro.ui.alert.activity.ActivityClone;
import com.velvalin.freemoney.pro.ui.nointernet.activity.NoInternetActivity;

import androidx.appcompat.app.AppCompatActivity;


import java.nio.charset.Charset;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;


import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;

import app.util.ActivityUtils;
import app.util.AppUtils;
import app.util.LocaleUtils;
import app.util.NetworkStatusObserver;
import app.util.UserSession;

/**
 * Base for activities: applies the saved language, opens the offline screen on disconnect, and
 * runs a package check and a locale check on every resume.
 */
public abstract class BaseActivity extends AppCompatActivity implements NetworkStatusObserver.ConnectionListener {

    public ManualUpdateSheet manualUpdateDialog;
    public AccountOnHoldFragment accountOnHoldDialog;
    public AccountSuspendedFragment accountSuspendedDialog;
    public abstract void initActivityViews();


    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the context before calling super is what makes the saved language apply to this
        // activity's resources.
        String lang = UserSession.INSTANCE.getLanguageCode();
        Context context = LocaleUtils.setAppLanguage(newBase, lang);
        super.attachBaseContext(context);
    }


    @Override
    public void onConnected() {
    }

    /**
     * Listeners are added in onResume and removed in onPause, so this only fires while the
     * activity is in the foreground.
     */
    @Override
    public void onDisconnected() {
        AppUtils.startActivity(this, NoInternetActivity.class, null, null, 6);
    }

    @Override
    public void onPause() {
        NetworkStatusObserver.listeners.remove(this);
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();

        // Anti tampering check: the bundled token has to decrypt to the package name
        boolean genuine;
        tamperCheck:
        {
            Object result;
            try {
                String key = String.valueOf(AppUtils.getKey("com.approx.white.digicoinz"));
                Charset charset = Charsets.UTF_8;
                SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(charset), "AES");
                byte[] encrypted = Base64.decode("n4Fi6GhbKquhiaDP6_wTEbd4Vs0aGssJq5tgT25onxvfV2OJozK6UKss", Base64.URL_SAFE);
                if (encrypted == null) {
                    genuine = false;
                    break tamperCheck;
                }
                // The first 16 bytes are the IV, the rest is the ciphertext
                byte[] iv = new byte[16];
                // A token shorter than 16 bytes makes this negative, and the array allocation
                // throws; the catch turns that into a failure, which counts as not genuine.
                int length = encrypted.length - 16;
                byte[] cipherText = new byte[length];
                System.arraycopy(encrypted, 0, iv, 0, 16);
                System.arraycopy(encrypted, 16, cipherText, 0, length);
                Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv));
                byte[] decrypted = cipher.doFinal(cipherText);
                // CFB with no padding does not throw on a wrong key; it yields a different string,
                // so this comparison alone decides.
                result = Intrinsics.areEqual(new String(decrypted, charset), "com.approx.white.digicoinz");
            } catch (Throwable e) {
                result = e;
            }
            // Any failure marks the app as not genuine, except NoSuchAlgorithmException, which
            // lets the check pass when the cipher is unavailable.
            Throwable failure = result instanceof Throwable ? (Throwable) result : null;
            if (failure != null) {
                genuine = failure instanceof NoSuchAlgorithmException;
            } else {
                genuine = (Boolean) result;
            }
        }
        if (!genuine) {
            AppUtils.startActivity(this, ActivityClone.class, null, null, 6);
        }


        NetworkStatusObserver.INSTANCE.addListener(this, true);

        // Apply the language again when it changed since this activity was last resumed
        Map<String, Locale> locales = ActivityUtils.activityLocales;
        // Entries are keyed by this instance's toString() and removed in onDestroy.
        Locale previous = locales.get(toString());
        boolean languageChanged = false;
        // On the first resume there is no entry, and an empty stored language also never triggers
        // a restart.
        if (previous != null) {
            String language = previous.getLanguage();
            languageChanged = !(language == null || language.length() == 0
                    || Intrinsics.areEqual(previous.getLanguage(), Locale.getDefault().getLanguage()));
        }
        // The locale is stored before any restart, so the next resume compares against the locale
        // in effect now.
        locales.put(toString(), Locale.getDefault());
        if (languageChanged) {
            ActivityUtils.restartActivity(this, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityUtils.activityLocales.remove(toString());
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every setContentView overload binds the layout before initActivityViews, so subclasses
        // can use bound views there.
        super.setContentView(layoutResID);
        bindActivityLayout();
        initActivityViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindActivityLayout();
        initActivityViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        bindActivityLayout();
        initActivityViews();
    }

    public abstract void bindActivityLayout();
}
