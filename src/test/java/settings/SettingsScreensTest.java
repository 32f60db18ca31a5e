/*
 * Exercises the dashboard's settings tab under Robolectric: SignInSteps brings the app to a
 * signed-in DashBoardActivity, settings() switches to the tab, and each test clicks bound views,
 * then checks which fragment is shown or which intent was started. Fragment transactions and
 * clicks post work to the main looper, so every click that changes fragments is followed by idle()
 * before asserting. Started intents are read from the application shadow's queue, which is cleared
 * first so launches from sign-in are not read instead.
 */
package settings;

import static app.verification.SignInSteps.dashboard;
import static app.verification.SignInSteps.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.announcements.ContactUsFragment;
import app.language.LanguageSelectionFragment;
import app.util.UserSession;
import app.verification.PhoneEntryFragment;
import app.verification.SignInSteps;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.ui.appusage.activity.AppUsageActivity;
import com.velvalin.freemoney.pro.ui.dashboard.activity.DashBoardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tutorial.CancelTutorialFragment;
import tutorial.StartTutorialFragment;
import tutorial.TutorialFragment;

/** The settings hub, the language sheet and the tutorial through the dashboard's settings tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * start() in setUp and stop() in tearDown bracket every test, so the fixture never outlives a
     * test.
     */
    private final SignInSteps steps = new SignInSteps();

    @Before
    public void setUp() throws Exception {
        steps.start();
    }

    @After
    public void tearDown() {
        steps.stop();
    }

    private static void idle() {
        // Runs every task queued on the main looper so pending fragment transactions and posted
        // clicks finish before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SettingsFragment settings(DashBoardActivity activity) {
        activity.showTab(R.id.tab_settings);
        idle();
        // The settings screen is whatever fragment sits in fragmentContainer after the tab switch;
        // the cast throws ClassCastException if another fragment is there.
        return (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private String nextUrl() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Returns the data URI of the next queued intent, or null when none is queued; link
        // entries are checked by comparing it with their URL string resources.
        return intent == null ? null : intent.getDataString();
    }

    @Test
    public void eachSettingsEntryOpensItsScreen() {
        DashBoardActivity activity = dashboard();
        SettingsFragment settings = settings(activity);
        FragmentManager manager = activity.getSupportFragmentManager();
        // Drops intents queued while the dashboard started, so the getNextStartedActivity calls
        // below see only launches from these clicks.
        shadowOf(app).clearNextStartedActivities();

        settings.binding.layoutProfile.performClick();
        idle();
        assertNotNull(shown(manager, PhoneEntryFragment.class));

        settings.binding.layoutAppStatus.performClick();
        // Activity launches are checked right after the click without idle(), so these entries
        // must start their intents synchronously.
        assertEquals(AppUsageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        settings.binding.layoutTnc.performClick();
        // Intents are consumed from the queue in order, so each link check must directly follow
        // its own click.
        assertEquals(app.getString(R.string.terms_and_conditions_url), nextUrl());
        settings.binding.layoutHelp.performClick();
        assertEquals(app.getString(R.string.faq_url), nextUrl());
        settings.binding.layoutPrivacy.performClick();
        assertEquals(app.getString(R.string.privacy_policy_url), nextUrl());

        settings.binding.layoutTutorial.performClick();
        idle();
        assertNotNull(shown(manager, TutorialFragment.class));
        settings.binding.layoutContact.performClick();
        idle();
        assertNotNull(shown(manager, ContactUsFragment.class));

        settings.binding.layoutLanguage.performClick();
        idle();
        LanguageSelectionFragment sheet = shown(manager, LanguageSelectionFragment.class);
        // Opened from settings, the sheet hides its checkbox row and shows a close button.
        assertEquals(View.GONE, sheet.binding.layoutCheckbox.getVisibility());
        assertEquals(View.VISIBLE, sheet.binding.btnClose.getVisibility());
    }

    @Test
    public void languageSheetPreviewsHindiAndSaveSwitchesTheApp() {
        DashBoardActivity activity = dashboard();
        settings(activity).binding.layoutLanguage.performClick();
        idle();
        LanguageSelectionFragment sheet = shown(activity.getSupportFragmentManager(), LanguageSelectionFragment.class);
        String english = sheet.binding.tvTitle.getText().toString();
        // Checking Hindi unchecks English and re-renders the title in Hindi at once, before
        // anything is saved.
        sheet.binding.cardHindi.setChecked(true);
        assertFalse(sheet.binding.cardEnglish.isChecked());
        String hindi = sheet.binding.tvTitle.getText().toString();
        assertFalse(english.equals(hindi));

        shadowOf(app).clearNextStartedActivities();
        sheet.binding.btnContinue.performClick();
        idle();
        // Continue stores the code "hi" in UserSession and starts DashBoardActivity again to apply
        // it.
        assertEquals("hi", UserSession.INSTANCE.getLanguageCode());
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(DashBoardActivity.class.getName(), restart.getComponent().getClassName());
    }

    @Test
    public void tutorialOfferPagesAndDecline() {
        DashBoardActivity activity = dashboard();
        FragmentManager manager = activity.getSupportFragmentManager();

        // The offer is shown directly on the dashboard's manager rather than through a settings
        // entry.
        StartTutorialFragment offer = new StartTutorialFragment();
        offer.show(manager, offer.getTag());
        idle();
        // Closing the offer turns the tutorial flag off and opens CancelTutorialFragment.
        offer.binding.btnClose.performClick();
        idle();
        assertFalse(UserSession.INSTANCE.getShowTutorial());
        CancelTutorialFragment declined = shown(manager, CancelTutorialFragment.class);
        assertNotNull(declined);
        declined.binding.btnPrimary.performClick();
        idle();

        // A second offer is shown to take the accept path after the decline path.
        StartTutorialFragment again = new StartTutorialFragment();
        again.show(manager, again.getTag());
        idle();
        again.binding.btnPrimary.performClick();
        idle();
        TutorialFragment tutorial = shown(manager, TutorialFragment.class);
        // Four pages with one indicator each; on page 0 the Previous button is hidden.
        assertEquals(4, tutorial.adapter.getItemCount());
        assertEquals(4, tutorial.indicators.length);
        assertEquals(View.GONE, tutorial.binding.btnPrev.getVisibility());
        // Next advances one page per click, so after three clicks the pager sits on page 3, the
        // last, where Next reads Finish.
        for (int page = 1; page < 4; page++) {
            tutorial.binding.btnNext.performClick();
            idle();
            assertEquals(page, tutorial.binding.viewPager.getCurrentItem());
        }
        assertEquals(activity.getString(R.string.finish), tutorial.binding.btnNext.getText().toString());
        tutorial.binding.btnPrev.performClick();
        idle();
        // Previous steps from page 3 back to page 2.
        assertEquals(2, tutorial.binding.viewPager.getCurrentItem());
        tutorial.binding.btnClose.performClick();
        idle();
        // Close may leave the fragment mid-removal or already detached, so either state passes.
        assertTrue(tutorial.isRemoving() || !tutorial.isAdded());
    }
}
