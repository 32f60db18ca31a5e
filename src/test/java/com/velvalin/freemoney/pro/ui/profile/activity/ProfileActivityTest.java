/*
 * Robolectric tests for the profile screen and the edit-profile screen. Before each test,
 * SignInSteps signs up a fresh phone number and the test waits until UserSession reports a login,
 * so ProfileActivity opens with a real session from StubServer. The first test reads the
 * dashboard, then stops the server and triggers a refresh through ProfileDashboardCallback to
 * check the statistics error. It then restarts the server and refreshes again. The second test
 * takes the PROFILE_INFO intent from the edit button into EditProfileActivity, saves, and feeds
 * the result intent back to the profile activity's shadow, which must then show the edited fields.
 */
package com.velvalin.freemoney.pro.ui.profile.activity;

import static app.verification.SignInSteps.dashboard;
import static app.verification.SignInSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import app.profile.EditProfileFragment;
import app.profile.ProfileDashboardCallback;
import app.profile.ProfileFragment;
import app.util.UserSession;
import app.verification.SignInSteps;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.model.ProfileInfoModel;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import server.StubServer;

/** The profile dashboard and edit profile, signed up against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SignInSteps steps = new SignInSteps();
    /**
     * JUnit makes a new instance for every test method, so each test signs up under its own
     * number. The first test checks that the profile shows this number.
     */
    private final String phone = SignInSteps.newPhone();

    @Before
    public void setUp() throws Exception {
        steps.start();
        // Clicking the action button on the screen that signUp returns is what ends the sign-up.
        // The wait below holds the test until the session exists.
        steps.signUp(dashboard(), phone, "Kiran Rao", null).binding.actionButton.performClick();
        // Both activities read the logged-in user, so they must not be built before this returns.
        waitUntil(UserSession.INSTANCE::isLoggedIn);
    }

    @After
    public void tearDown() {
        steps.stop();
    }

    /**
     * If the container is empty this returns null. If it holds another fragment type, the cast
     * throws ClassCastException.
     */
    private static ProfileFragment profile(ProfileActivity activity) {
        return (ProfileFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void profileShowsTheUserAndFigures() throws Exception {
        // setup() drives the activity through create, start, resume and visible, so its fragment
        // is attached and has begun loading.
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        ProfileFragment fragment = profile(activity);
        // Two separate fields are awaited. Asserting as soon as the name appears could find the
        // referral figures not yet filled.
        waitUntil(() -> fragment.binding.tvName.getText().length() > 0
                && fragment.binding.layoutTotalReferrals.getVisibility() == View.VISIBLE);
        assertEquals("Kiran Rao", fragment.binding.tvName.getText().toString());
        assertEquals(phone, fragment.binding.tvPhoneNumber.getText().toString());
        // The earning-since text depends on the account's dates, so only its presence is checked.
        assertFalse(fragment.binding.tvEarningSince.getText().toString().isEmpty());
        assertEquals(View.VISIBLE, fragment.binding.layoutStatistics.getVisibility());

        // With the server gone a refresh shows the statistics' error, not the old figures.
        Job fetches = JobKt.getJob(ViewModelKt.getViewModelScope(fragment.getViewModel()).getCoroutineContext());
        // The view model scope's Job is captured before the server stops. The waits below then
        // also require that no child coroutine of that Job is still running.
        StubServer.stop();
        // Setting the spinner on imitates the swipe gesture, so the wait can see the refresh path
        // turn it off again.
        fragment.binding.layoutSwipeRefresh.setRefreshing(true);
        // The callback is built directly and onRefresh is called on it instead of performing a
        // swipe.
        new ProfileDashboardCallback(fragment, 7).onRefresh();
        // Job.getChildren yields only active children, so an empty iterator means every fetch has
        // finished. Without this check the assertions could see a view state that is still
        // changing.
        waitUntil(() -> !fragment.binding.layoutSwipeRefresh.isRefreshing() && !fetches.getChildren().iterator().hasNext());
        assertEquals(View.VISIBLE, fragment.binding.errorViewStatistics.getVisibility());
        assertEquals(View.GONE, fragment.binding.layoutStatistics.getVisibility());
        // The description text lives inside the included error layout, so it is looked up by id
        // rather than through the binding.
        TextView message = fragment.binding.errorViewStatistics.findViewById(R.id.error_view_description);
        assertEquals(fragment.getString(R.string.something_went_wrong), message.getText().toString());

        // With it back, a refresh shows the figures again.
        StubServer.start();
        // No spinner is set this time, so the wait keys on the statistics layout coming back.
        new ProfileDashboardCallback(fragment, 7).onRefresh();
        waitUntil(() -> fragment.binding.layoutStatistics.getVisibility() == View.VISIBLE && !fetches.getChildren().iterator().hasNext());
        assertEquals(View.GONE, fragment.binding.errorViewStatistics.getVisibility());
    }

    @Test
    public void editProfileValidatesSavesAndHandsTheProfileBack() {
        ProfileActivity profileActivity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        ProfileFragment profileFragment = profile(profileActivity);
        waitUntil(() -> profileFragment.binding.tvName.getText().length() > 0);
        profileFragment.binding.btnEditProfile.performClick();
        ShadowActivity shadowProfile = shadowOf(profileActivity);
        // Robolectric only records the started intent. The test must build the next activity
        // itself from this request.
        ShadowActivity.IntentForResult request = shadowProfile.getNextStartedActivityForResult();
        assertNotNull(request.intent.getParcelableExtra("PROFILE_INFO"));

        // Passing the recorded intent gives EditProfileActivity the same PROFILE_INFO extra that
        // the system would deliver.
        EditProfileActivity editActivity = Robolectric.buildActivity(EditProfileActivity.class, request.intent).setup().get();
        // Idling runs the fragment's posted work so that the fields are filled before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        EditProfileFragment edit = (EditProfileFragment) editActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals("Kiran Rao", edit.binding.layoutFullName.textEntryTextView.getText().toString());
        // The phone number is shown but cannot be edited.
        assertFalse(edit.binding.layoutPhoneNumber.textEntryTextView.isEnabled());

        edit.binding.layoutEmailId.textEntryTextView.setText("not-an-email");
        edit.binding.btnSave.performClick();
        // With a malformed email the save only sets the field's error text.
        assertEquals(editActivity.getString(R.string.invalid_email_address_error), edit.binding.layoutEmailId.errorTextView.getText().toString());

        edit.binding.layoutFullName.textEntryTextView.setText("Kiran R");
        edit.binding.layoutEmailId.textEntryTextView.setText("kiran@example.com");
        edit.binding.btnSave.performClick();
        // The save finishes the activity asynchronously, so the test waits for isFinishing instead
        // of asserting at once.
        waitUntil(editActivity::isFinishing);
        ShadowActivity shadowEdit = shadowOf(editActivity);
        assertEquals(Activity.RESULT_OK, shadowEdit.getResultCode());
        Intent result = shadowEdit.getResultIntent();
        // The result carries the updated model under the same PROFILE_INFO key that the request
        // used.
        ProfileInfoModel saved = result.getParcelableExtra("PROFILE_INFO");
        assertEquals("Kiran R", saved.getFullName());

        // Replaying the result with the original request intent lets the shadow match it to the
        // pending request, so the profile activity receives it.
        shadowProfile.receiveResult(request.intent, Activity.RESULT_OK, result);
        // Idling lets the profile fragment apply the returned model to its views.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Kiran R", profileFragment.binding.tvName.getText().toString());
        assertEquals("kiran@example.com", profileFragment.binding.tvEmailId.getText().toString());
    }
}
