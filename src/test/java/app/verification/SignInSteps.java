package app.verification;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.startup.InitializationProvider;

import com.velvalin.freemoney.pro.model.ReferralValidityModel;
import com.velvalin.freemoney.pro.ui.dashboard.activity.DashBoardActivity;

import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Steps through the sign-in sheets shared by the auth tests; the stand-in server is named by start.server. */
public class SignInSteps {

    public final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private PrintStream realOut;

    public void start() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.approx.white.digicoinz.androidx-startup");
        String server = System.getProperty("start.server", "");
        if (!server.isEmpty()) {
            Class.forName(server).getMethod("start").invoke(null);
        }
        // The server prints each OTP on its console; the steps read it from there.
        realOut = System.out;
        System.setOut(new PrintStream(console, true));
    }

    public void stop() {
        System.setOut(realOut);
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Runs the main looper (and its clock) until the condition holds; network answers come from other threads. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(15);
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met");
            }
            shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    public String lastOtp() {
        // The code the server printed last, next to the word OTP.
        Matcher matcher = Pattern.compile("(?i)otp\\D{0,40}?(\\d{4,6})\\b").matcher(console.toString());
        String otp = null;
        while (matcher.find()) {
            otp = matcher.group(1);
        }
        return otp;
    }

    public static void typeOnKeypad(OtpEntryFragment sheet, String digits) {
        for (char digit : digits.toCharArray()) {
            keypadKey(sheet.binding.numericKeypad, String.valueOf(digit)).performClick();
        }
    }

    private static View keypadKey(ViewGroup keypad, String text) {
        for (int i = 0; i < keypad.getChildCount(); i++) {
            View child = keypad.getChildAt(i);
            if (child instanceof Button && text.contentEquals(((Button) child).getText())) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = keypadKey((ViewGroup) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static DashBoardActivity dashboard() {
        DashBoardActivity activity = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static PhoneEntryFragment openPhoneSheet(DashBoardActivity activity, ReferralValidityModel referral) {
        PhoneEntryFragment sheet = PhoneEntryFragment.Companion.newInstance(referral);
        sheet.show(activity.getSupportFragmentManager(), sheet.TAG);
        waitUntil(() -> sheet.binding != null);
        return sheet;
    }

    public OtpEntryFragment requestOtp(DashBoardActivity activity, String phone, ReferralValidityModel referral) {
        console.reset();
        PhoneEntryFragment phoneSheet = openPhoneSheet(activity, referral);
        phoneSheet.binding.phoneEntryEditText.textEntryTextView.setText(phone);
        phoneSheet.binding.actionButton.performClick();
        FragmentManager manager = activity.getSupportFragmentManager();
        waitUntil(() -> shown(manager, OtpEntryFragment.class) != null && lastOtp() != null);
        OtpEntryFragment otpSheet = shown(manager, OtpEntryFragment.class);
        waitUntil(() -> otpSheet.binding != null);
        return otpSheet;
    }

    /** Signs a new number up through the sheets and returns once the session is stored. */
    public SignUpFragment signUp(DashBoardActivity activity, String phone, String name, ReferralValidityModel referral) {
        OtpEntryFragment otpSheet = requestOtp(activity, phone, referral);
        typeOnKeypad(otpSheet, lastOtp());
        FragmentManager manager = activity.getSupportFragmentManager();
        waitUntil(() -> shown(manager, SignUpFragment.class) != null);
        SignUpFragment signUp = shown(manager, SignUpFragment.class);
        waitUntil(() -> signUp.binding != null);
        signUp.binding.nameEntryField.textEntryTextView.setText(name);
        return signUp;
    }
}
