package com.velvalin.freemoney.pro.ui.splash.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.startup.InitializationProvider;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.ui.alert.activity.ActivityClone;
import com.velvalin.freemoney.pro.ui.dashboard.activity.DashBoardActivity;
import com.velvalin.freemoney.pro.ui.nointernet.activity.NoInternetActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;

import java.lang.reflect.Field;

import app.languagepicker.LanguagePickerFragment;
import app.util.LocaleUtils;
import app.util.NetworkStatusObserver;
import app.util.UserSession;
import kotlin.Lazy;
import tutorial.CancelTutorialFragment;
import tutorial.StartTutorialFragment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.approx.white.digicoinz.androidx-startup");
        NetworkStatusObserver.listeners.clear();
    }

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
    }

    private LanguagePickerFragment launch(Intent intent) {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (LanguagePickerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void launcherOpensTheLanguagePicker() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        LanguagePickerFragment picker = launch(launch);
        assertEquals("Welcome to Velvalin", picker.binding.tvTitle.getText().toString());
        assertEquals(View.VISIBLE, picker.binding.languageSelectionLayout.getVisibility());
        // No key is bundled, so the tamper check opens the clone screen.
        assertEquals(ActivityClone.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Before the first network callback nothing says "offline".
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void referralLinkShowsTheReferrer() {
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://app.example/referral?userId=u7&userName=Asha&referralCode=ASHA10"));
        LanguagePickerFragment picker = launch(link.setClass(app, SplashActivity.class));
        assertEquals(View.VISIBLE, picker.binding.layoutValidReferralCode.rootView.getVisibility());
        assertEquals("Asha", picker.binding.layoutValidReferralCode.tvReferrerName.getText().toString());
    }

    @Test
    public void noInternetScreenOpensOnDropAndClosesOnReturn() throws Exception {
        launch(new Intent(app, SplashActivity.class));
        Field field = NetworkStatusObserver.class.getDeclaredField("networkCallbackLazy");
        field.setAccessible(true);
        ConnectivityManager.NetworkCallback callback = (ConnectivityManager.NetworkCallback) ((Lazy<?>) field.get(null)).getValue();
        shadowOf(app).clearNextStartedActivities();

        callback.onLost(ShadowNetwork.newInstance(1));
        assertEquals(NoInternetActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        NoInternetActivity noInternet = Robolectric.buildActivity(NoInternetActivity.class).setup().get();
        callback.onAvailable(ShadowNetwork.newInstance(1));
        assertTrue(noInternet.isFinishing());
    }

    @Test
    public void continueOffersTheTutorialOnceThenOpensTheDashboard() {
        // The language was chosen on an earlier start.
        LocaleUtils.setAppLanguage(app, "en");
        LanguagePickerFragment picker = launch(new Intent(app, SplashActivity.class));
        shadowOf(app).clearNextStartedActivities();
        picker.binding.btnContinue.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StartTutorialFragment offer = (StartTutorialFragment) picker.getParentFragmentManager().getFragments().get(1);
        assertNull(shadowOf(app).getNextStartedActivity());
        offer.binding.btnClose.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CancelTutorialFragment declined = (CancelTutorialFragment) picker.getParentFragmentManager().getFragments().get(1);
        assertNull(shadowOf(app).getNextStartedActivity());
        declined.binding.btnPrimary.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DashBoardActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(picker.requireActivity().isFinishing());

        // The prompt is off now: continue leads straight to the dashboard.
        LanguagePickerFragment again = launch(new Intent(app, SplashActivity.class));
        shadowOf(app).clearNextStartedActivities();
        again.binding.btnContinue.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, again.getParentFragmentManager().getFragments().size());
        assertEquals(DashBoardActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
