/*
 * Robolectric tests for the first screen: the language picker it shows, the referral panel a deep
 * link produces while StubServer validates the code, the no-internet screen driven by
 * NetworkStatusObserver, and the tutorial offer after Continue. The launch helper builds
 * SplashActivity, idles the main looper and returns the LanguagePickerFragment in R.id.container.
 * The open helper starts from an ACTION_VIEW link without idling, and referralPanel then polls
 * until the valid or the invalid panel is visible. NetworkStatusObserver.listeners is static and
 * is cleared in setUp, so listeners left by an earlier test's activities do not receive this
 * test's network callbacks.
 */
package com.velvalin.freemoney.pro.ui.splash.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.ui.alert.activity.ActivityClone;
import com.velvalin.freemoney.pro.ui.dashboard.activity.DashBoardActivity;
import com.velvalin.freemoney.pro.ui.nointernet.activity.NoInternetActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetwork;

import java.lang.reflect.Field;

import app.languagepicker.LanguagePickerFragment;
import app.util.LocaleUtils;
import app.util.NetworkStatusObserver;
import app.verification.SignInSteps;
import kotlin.Lazy;
import server.StubServer;
import tutorial.CancelTutorialFragment;
import tutorial.StartTutorialFragment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SignInSteps steps = new SignInSteps();

    @Before
    public void setUp() throws Exception {
        steps.start();
        // The listener list outlives each test because it is static, so it is emptied before
        // anything registers.
        NetworkStatusObserver.listeners.clear();
    }

    @After
    public void tearDown() {
        steps.stop();
    }

    private LanguagePickerFragment launch(Intent intent) {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Idling lets SplashActivity commit its fragment before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (LanguagePickerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void launcherOpensTheLanguagePicker() {
        // The launcher intent must resolve to SplashActivity, which checks the manifest's launcher
        // entry.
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

    /**
     * The activity is returned without idling. Validation of the link's code finishes later, which
     * is why callers go through referralPanel.
     */
    private static SplashActivity open(String link) {
        return Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
    }

    /** The picker once it shows the link's referral panel: the referrer's, or the error. */
    private static LanguagePickerFragment referralPanel(SplashActivity activity, boolean valid) {
        // A one-element array lets the lambda hand the fragment out. The fragment is re-read on
        // every poll, so the result is whatever the container holds once the panel shows.
        LanguagePickerFragment[] picker = new LanguagePickerFragment[1];
        SignInSteps.waitUntil(() -> {
            picker[0] = (LanguagePickerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
            // Binding is null until the fragment's view exists, so an early poll returns false
            // instead of throwing.
            return picker[0].binding != null && (valid ? picker[0].binding.layoutValidReferralCode.rootView
                    : picker[0].binding.layoutInvalidReferralCode.rootView).getVisibility() == View.VISIBLE;
        });
        return picker[0];
    }

    @Test
    public void referralLinkShowsTheReferrerOnceTheServerValidatesIt() throws Exception {
        // The final assertion expects the server to accept this code once it is running again.
        String code = steps.newReferralCode();
        // Validated while the server is down, the link gets the error with Retry; Retry asks again.
        StubServer.stop();
        SplashActivity activity = open("https://app.example/r?userId=u7&userName=Asha&referralCode=" + code);
        LanguagePickerFragment error = referralPanel(activity, false);
        // The server is restarted only after the error panel is up, so the Retry click is the only
        // request that can succeed.
        StubServer.start();
        // An unreachable server produces the generic message, not a server-supplied one.
        assertEquals(app.getString(R.string.something_went_wrong), error.binding.layoutInvalidReferralCode.errorText.getText().toString());
        error.binding.layoutInvalidReferralCode.retryButton.performClick();
        assertEquals("Asha", referralPanel(activity, true).binding.layoutValidReferralCode.tvReferrerName.getText().toString());
    }

    @Test
    public void unknownReferralCodeShowsTheServersMessageWithoutRetry() {
        // Here the server is up and rejects the code. Its own message is shown and Retry is
        // hidden, since asking again would get the same answer.
        LanguagePickerFragment picker = referralPanel(open("https://app.example/r?userId=u7&userName=Asha&referralCode=NOSUCH"), false);
        assertEquals("Invalid referral code", picker.binding.layoutInvalidReferralCode.errorText.getText().toString());
        assertEquals(View.GONE, picker.binding.layoutInvalidReferralCode.retryButton.getVisibility());
    }

    @Test
    public void incompleteDynamicLinkShowsTheErrorWithRetry() {
        // The inner link is encoded as a single link parameter and lacks userName. This incomplete
        // link gets the generic error with Retry visible.
        LanguagePickerFragment picker = referralPanel(open("https://link.app.example/?link="
                + Uri.encode("https://app.example/r?userId=u7&referralCode=ASHA10")), false);
        assertEquals(app.getString(R.string.something_went_wrong), picker.binding.layoutInvalidReferralCode.errorText.getText().toString());
        assertEquals(View.VISIBLE, picker.binding.layoutInvalidReferralCode.retryButton.getVisibility());
    }

    @Test
    public void noInternetScreenOpensOnDropAndClosesOnReturn() throws Exception {
        launch(new Intent(app, SplashActivity.class));
        // The callback sits in a private static Lazy. Reflection reads it, and getValue returns
        // the same callback the observer uses, creating it if needed.
        Field field = NetworkStatusObserver.class.getDeclaredField("networkCallbackLazy");
        field.setAccessible(true);
        ConnectivityManager.NetworkCallback callback = (ConnectivityManager.NetworkCallback) ((Lazy<?>) field.get(null)).getValue();
        // The launch already recorded the clone screen. Clearing it lets the next assertion see
        // only what onLost starts.
        shadowOf(app).clearNextStartedActivities();

        callback.onLost(ShadowNetwork.newInstance(1));
        assertEquals(NoInternetActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Robolectric does not start recorded intents, so the no-internet screen is built by hand
        // and registers as a listener during setup.
        ActivityController<NoInternetActivity> screen = Robolectric.buildActivity(NoInternetActivity.class).setup();
        NoInternetActivity noInternet = screen.get();
        // A returning network makes the listening no-internet screen finish itself.
        callback.onAvailable(ShadowNetwork.newInstance(1));
        assertTrue(noInternet.isFinishing());
        // The closed screen no longer hears the network.
        screen.pause().stop().destroy();
        assertFalse(NetworkStatusObserver.listeners.contains(noInternet));
    }

    @Test
    public void continueOffersTheTutorialOnceThenOpensTheDashboard() {
        // The language was chosen on an earlier start.
        LocaleUtils.setAppLanguage(app, "en");
        LanguagePickerFragment picker = launch(new Intent(app, SplashActivity.class));
        // Any activities started by the launch are cleared so that the nulls asserted below mean
        // Continue started nothing.
        shadowOf(app).clearNextStartedActivities();
        picker.binding.btnContinue.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Index 0 is the picker itself. The tutorial offer is added on top as the second fragment,
        // so a change in order makes this cast fail.
        StartTutorialFragment offer = (StartTutorialFragment) picker.getParentFragmentManager().getFragments().get(1);
        assertNull(shadowOf(app).getNextStartedActivity());
        offer.binding.btnClose.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Closing the offer replaces it at the same position with the decline sheet. Still no
        // activity has started.
        CancelTutorialFragment declined = (CancelTutorialFragment) picker.getParentFragmentManager().getFragments().get(1);
        assertNull(shadowOf(app).getNextStartedActivity());
        // The decline sheet's primary button opens the dashboard and finishes the splash activity.
        declined.binding.btnPrimary.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DashBoardActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(picker.requireActivity().isFinishing());

        // The prompt is off now: continue leads straight to the dashboard.
        LanguagePickerFragment again = launch(new Intent(app, SplashActivity.class));
        shadowOf(app).clearNextStartedActivities();
        again.binding.btnContinue.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the picker remains in the manager, which shows that no tutorial sheet was added
        // this time.
        assertEquals(1, again.getParentFragmentManager().getFragments().size());
        assertEquals(DashBoardActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
