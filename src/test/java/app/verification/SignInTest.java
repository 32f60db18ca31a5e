/*
 * Drives the sign-in flow through the real activities under Robolectric. Each test opens the
 * dashboard or splash activity and reaches the phone, OTP or sign-up sheet through the SignInSteps
 * helpers. It then acts on views through their bindings and checks UserSession, StubServer's
 * recorded SMS, toasts or dialogs. UserSession.INSTANCE is a singleton, so a test that needs a
 * second login clears it midway. Work the app posts to the main looper is flushed with idle() or
 * waited for with waitUntil before each assertion.
 */
package app.verification;

import static app.verification.SignInSteps.dashboard;
import static app.verification.SignInSteps.newPhone;
import static app.verification.SignInSteps.openPhoneSheet;
import static app.verification.SignInSteps.shown;
import static app.verification.SignInSteps.typeOnKeypad;
import static app.verification.SignInSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import app.announcements.SignupSuccessFragment;
import app.languagepicker.LanguagePickerFragment;
import app.network.NetworkConstants;
import app.util.UserSession;

import com.approx.white.digicoinz.R;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;
import com.velvalin.freemoney.pro.ui.dashboard.activity.DashBoardActivity;
import com.velvalin.freemoney.pro.ui.splash.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import settings.SettingsFragment;

/** Signing up, logging in, resending the OTP and logging out through the sign-in sheets, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * JUnit builds a new test instance per method, so every test gets fresh steps; setUp's start()
     * must run before any helper that uses them, and stop() releases them afterwards.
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

    /**
     * Five digits is too short a number: the sheet must put invalid_mobile_number_error under the
     * field and never push an OtpEntryFragment.
     */
    @Test
    public void shortNumberIsRefused() {
        DashBoardActivity activity = dashboard();
        PhoneEntryFragment sheet = openPhoneSheet(activity, null);
        sheet.binding.phoneEntryEditText.textEntryTextView.setText("98765");
        sheet.binding.actionButton.performClick();
        // Runs what the click posted to the main looper before the error text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.invalid_mobile_number_error),
                sheet.binding.phoneEntryEditText.errorTextView.getText().toString());
        assertNull(shown(activity.getSupportFragmentManager(), OtpEntryFragment.class));
    }

    @Test
    public void signUpAfterAReferralLinkThenLogBackIn() {
        // The app opens from the referrer's link; the start validates it, the sign-up form gets it.
        String code = steps.newReferralCode();
        // The referral code rides in the referralCode query parameter; userId and userName are
        // fixed values the test does not check.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/r?userId=u1&userName=Asha&referralCode=" + code));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        // The cast holds only while the splash keeps a LanguagePickerFragment in R.id.container;
        // the wait ends when its valid-referral layout becomes visible.
        waitUntil(() -> ((LanguagePickerFragment) splash.getSupportFragmentManager().findFragmentById(R.id.container))
                .binding.layoutValidReferralCode.rootView.getVisibility() == View.VISIBLE);

        String phone = newPhone();
        DashBoardActivity activity = dashboard();
        SignUpFragment signUp = steps.signUp(activity, phone, "Ravi Kumar", null);
        // The splash and the dashboard are different activities, so the prefilled code shows it
        // was kept beyond the activity that read the link.
        assertEquals(code, signUp.binding.referralEntryField.textEntryTextView.getText().toString());
        signUp.binding.emailEntryField.textEntryTextView.setText("ravi@example.com");
        signUp.binding.actionButton.performClick();
        FragmentManager manager = activity.getSupportFragmentManager();
        waitUntil(() -> shown(manager, SignupSuccessFragment.class) != null);
        // Exactly one referral on the server shows the sign-up credited the code once, not once
        // per screen that saw it.
        assertEquals(1, SignInSteps.referralsOf(code));
        assertTrue(UserSession.INSTANCE.isLoggedIn());
        assertEquals("Ravi Kumar", UserSession.INSTANCE.getUserName());

        // The same number again is an existing user; the OTP typed on the keypad logs in.
        UserSession.INSTANCE.clearSession();
        // The number now belongs to an existing user, so requestOtp yields the OTP sheet of a
        // login instead of the sign-up form.
        OtpEntryFragment again = steps.requestOtp(dashboard(), phone, null);
        typeOnKeypad(again, steps.lastOtp());
        waitUntil(UserSession.INSTANCE::isLoggedIn);
        // The logged-in flag alone could be set without a server answer; a non-empty access token
        // shows the login response was stored.
        assertFalse(UserSession.INSTANCE.getAccessToken().isEmpty());
    }

    @Test
    public void signUpWithAStoredOtpThatIsNoNumberShowsAnError() {
        SignUpFragment signUp = steps.signUp(dashboard(), newPhone(), "Ravi", null);
        // Overwriting the view model's stored otp with text that is no number makes the sign-up
        // request fail before any session is kept, so the generic defaultErrorMessage toast is the
        // expected outcome.
        signUp.getViewModel().otp = "";
        signUp.binding.actionButton.performClick();
        waitUntil(() -> NetworkConstants.defaultErrorMessage.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserSession.INSTANCE.isLoggedIn());
    }

    @Test
    public void wrongOtpShowsTheServersMessage() {
        OtpEntryFragment otpSheet = steps.requestOtp(dashboard(), newPhone(), null);
        // Picks a code sure to differ from the one sent: if the real OTP is "0000" it types
        // "1111", otherwise "0000".
        typeOnKeypad(otpSheet, steps.lastOtp().equals("0000") ? "1111" : "0000");
        // Waits for both the visible error and the emptied field together, so the assertions below
        // never see only half of the failure handling applied.
        waitUntil(() -> otpSheet.binding.tvOtpError.getVisibility() == View.VISIBLE
                && otpSheet.binding.phoneEntryEditText.getText().length() == 0);
        assertFalse(otpSheet.binding.tvOtpError.getText().toString().isEmpty());
        assertEquals("", otpSheet.binding.phoneEntryEditText.getText().toString());
        assertFalse(UserSession.INSTANCE.isLoggedIn());
    }

    @Test
    public void otpFromSmsFillsTheFieldAndLogsIn() {
        DashBoardActivity activity = dashboard();
        String phone = newPhone();
        // Signing up first makes the number an existing user; clearing the session afterwards
        // turns the next OTP sheet into a login.
        steps.signUp(activity, phone, "Meera", null).binding.actionButton.performClick();
        waitUntil(UserSession.INSTANCE::isLoggedIn);
        UserSession.INSTANCE.clearSession();
        OtpEntryFragment otpSheet = steps.requestOtp(dashboard(), phone, null);
        // Builds the broadcast the way the SMS Retriever delivers it: a success status plus a
        // message whose text ends with the code.
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS)
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your OTP is " + steps.lastOtp());
        // A sender without the SMS Retriever's send permission (any app but Play services) is not heard:
        // the code neither fills the field nor starts a login (a failed login would clear the field, the
        // view model keeps the code it took). Play services holds the permission.
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(sms);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", otpSheet.binding.phoneEntryEditText.getText().toString());
        assertEquals("", otpSheet.getViewModel().otp);
        // Granting the permission to the application lets the same broadcast through on the second
        // send, where it fills the code and starts the login with no typing.
        shadowOf(app).grantPermissions(SmsRetriever.SEND_PERMISSION);
        app.sendBroadcast(sms);
        waitUntil(UserSession.INSTANCE::isLoggedIn);
    }

    @Test
    public void resendAfterTheCountdown() {
        OtpEntryFragment otpSheet = steps.requestOtp(dashboard(), newPhone(), null);
        // The resend link appears only once the countdown ends, so this wait spans the whole
        // timer.
        waitUntil(() -> otpSheet.binding.resendOtpTextView.getVisibility() == View.VISIBLE);
        assertEquals(otpSheet.getString(R.string.verification_code_not_received), otpSheet.binding.tvOtpInfo.getText().toString());
        // Records the count first so the check below proves a new SMS was sent, whatever earlier
        // tests left in the shared list.
        int sent = StubServer.sentSms.size();
        otpSheet.binding.resendOtpTextView.performClick();
        waitUntil(() -> StubServer.sentSms.size() > sent);
    }

    @Test
    public void logoutFromSettingsAfterConfirming() {
        // Only the local flag is set and no server login is made; the logout confirmation below
        // needs nothing more.
        UserSession.INSTANCE.setLoggedIn(true);
        DashBoardActivity activity = dashboard();
        // Switching tabs commits a fragment transaction that runs on the main looper, hence the
        // idle before the fragment is looked up.
        activity.showTab(R.id.tab_settings);
        shadowOf(Looper.getMainLooper()).idle();
        SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // While logged in, the same view reads logout; after confirming it must read login on the
        // same fragment instance, with no reopening.
        assertEquals(activity.getString(R.string.logout), settings.binding.tvLogin.getText().toString());
        settings.binding.tvLogin.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the positive button's handling before the session is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(UserSession.INSTANCE.isLoggedIn());
        assertEquals(activity.getString(R.string.login), settings.binding.tvLogin.getText().toString());
    }
}
