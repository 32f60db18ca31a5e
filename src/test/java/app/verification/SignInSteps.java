/*
 * Helpers for Robolectric screen tests of the sign-in flow. They start and stop StubServer and the
 * app's Koin graph, run the main looper until a condition holds, find shown fragments, send a
 * pull-down gesture, and drive the phone, OTP and sign-up sheets. An instance remembers the phone
 * number last asked for, so requestOtp must run before lastOtp, and signUp and newReferralCode
 * build on requestOtp. Network answers arrive on other threads, so each step waits on visible
 * state rather than on a callback.
 */
package app.verification;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.startup.InitializationProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvalin.freemoney.pro.model.ReferralValidityModel;
import com.velvalin.freemoney.pro.ui.dashboard.activity.DashBoardActivity;

import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;

import java.lang.reflect.Method;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Steps through the sign-in sheets shared by the auth tests, against the stand-in server (stubs/server),
 * and the looper waits, fragment lookups and pull-down gesture the screen tests share.
 */
public class SignInSteps {

    /**
     * One generator serves every newPhone call in the JVM.
     */
    private static final Random RANDOM = new Random();

    public void start() throws Exception {
        // A free port, so runs beside other servers on 8089 don't clash; a running server is kept.
        int port;
        // Binding port 0 asks the system for a free port, which is read and released before the
        // server binds it; the stub.server.port system property overrides it.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        StubServer.start(Integer.getInteger("stub.server.port", port));
        // Registering the startup provider runs the app's initializers, including the Koin start
        // that stop undoes.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.approx.white.digicoinz.androidx-startup");
    }

    public void stop() {
        // Stops Koin so the next start can build a fresh graph.
        GlobalContext.INSTANCE.stopKoin();
    }

    /** A number the server has not seen in this run. */
    public static String newPhone() {
        // The random part runs from 100000000 to 999999998, so the result is a ten-digit number
        // starting with 9.
        return "9" + (100000000 + RANDOM.nextInt(899999999));
    }

    /**
     * Runs the main looper (and its clock) until the condition holds; network answers come from other threads.
     * The looper runs its due tasks before the first check, so a state that those tasks replace is not taken.
     */
    public static void waitUntil(BooleanSupplier condition) {
        // The 15-second limit uses the wall clock, because idleFor advances only the looper's
        // clock.
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(15);
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met");
            }
            // Each round advances the looper's clock by 500 ms so delayed tasks fire, then sleeps
            // 10 ms of real time so network threads can deliver.
            shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The added fragment of this type, here or in an added fragment's children. */
    public static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            // Fragments that are not added are skipped, and children are searched only under added
            // fragments, depth first in manager order.
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return type.cast(fragment);
            }
            T child = fragment.isAdded() ? shown(fragment.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Waits until a fragment of this type is shown, and returns it. */
    public static <T extends Fragment> T waitFor(FragmentManager manager, Class<T> type) {
        waitUntil(() -> shown(manager, type) != null);
        // The fragment is looked up again because the condition only reports that one exists.
        return shown(manager, type);
    }

    /** Puts a finger near the view's top, moves it 300 px down and lifts it, through the window. */
    public static void pullDown(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // x is the view's horizontal middle and y is 10 px below its top, both in window
        // coordinates because the events go to the root view.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + 10;
        long time = SystemClock.uptimeMillis();
        // Twelve events 50 ms apart: a down at step 0, moves at steps 1 to 10 each 30 px lower,
        // and an up at step 11 at the same 300 px as the last move.
        for (int step = 0; step <= 11; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(time, time + step * 50, action, x, y + Math.min(step, 10) * 30, 0);
            // Dispatching through the root view lets parent views intercept the gesture, as they
            // would with a real touch.
            view.getRootView().dispatchTouchEvent(event);
            // The event came from MotionEvent's pool, so it is handed back, and the looper is
            // idled so each step's posted work runs before the next event.
            event.recycle();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Robolectric draws no frames, so the refresh spinner (a pull brought it to the front) is told that its view
     * animation ended, as a drawn frame would tell it, once the animation ran: a pull's refresh then starts.
     */
    public static void endRefreshAnimation(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // onAnimationEnd is protected on View, so it is reached by reflection; child 1 is taken to
        // be the spinner that the pull brought to the front.
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        animationEnd.invoke(layout.getChildAt(1));
    }

    /** Slows the stand-in down: it answers one request at a time, and none until the latch opens. */
    public static CountDownLatch holdServer() throws InterruptedException {
        // held opens once the thread owns the lock on StubServer.class, so server code that locks
        // on that class waits from then until the caller counts down the returned latch.
        CountDownLatch held = new CountDownLatch(1);
        CountDownLatch answer = new CountDownLatch(1);
        new Thread(() -> {
            synchronized (StubServer.class) {
                held.countDown();
                try {
                    answer.await();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and lets the block end, which releases the lock.
                    Thread.currentThread().interrupt();
                }
            }
        }).start();
        held.await();
        return answer;
    }

    /**
     * Set by requestOtp; lastOtp uses it to pick out messages for that number.
     */
    private String phone;

    /** The OTP in the last SMS the server "sent" to the number asked last (it also prints it on its console). */
    public String lastOtp() {
        // Searches from the newest message back for one that starts with the phone and a colon,
        // and takes its last four characters as the OTP; returns null when there is none yet.
        for (int i = StubServer.sentSms.size() - 1; i >= 0; i--) {
            String sms = StubServer.sentSms.get(i);
            if (sms.startsWith(phone + ":")) {
                return sms.substring(sms.length() - 4);
            }
        }
        return null;
    }

    public static void typeOnKeypad(OtpEntryFragment sheet, String digits) {
        for (char digit : digits.toCharArray()) {
            // Each digit is clicked on the keypad button with that label, as a user would; a
            // missing key gives null here, and the click then throws NullPointerException.
            keypadKey(sheet.binding.numericKeypad, String.valueOf(digit)).performClick();
        }
    }

    /**
     * Searches nested groups depth first for a Button whose text equals the label exactly.
     */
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
        // setup takes the activity through create, start, resume and visible, and idling runs the
        // work those steps posted.
        DashBoardActivity activity = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static PhoneEntryFragment openPhoneSheet(DashBoardActivity activity, ReferralValidityModel referral) {
        PhoneEntryFragment sheet = PhoneEntryFragment.Companion.newInstance(referral);
        // show commits the transaction asynchronously and binding exists only once the view is
        // created, so the binding is awaited.
        sheet.show(activity.getSupportFragmentManager(), sheet.TAG);
        waitUntil(() -> sheet.binding != null);
        return sheet;
    }

    public OtpEntryFragment requestOtp(DashBoardActivity activity, String phone, ReferralValidityModel referral) {
        this.phone = phone;
        // SMS already sent are counted so the wait below needs a new message, not one from an
        // earlier request.
        int sent = StubServer.sentSms.size();
        PhoneEntryFragment phoneSheet = openPhoneSheet(activity, referral);
        phoneSheet.binding.phoneEntryEditText.textEntryTextView.setText(phone);
        phoneSheet.binding.actionButton.performClick();
        FragmentManager manager = activity.getSupportFragmentManager();
        // The sheet, a new SMS and an SMS for this phone can arrive in any order, so all three are
        // awaited together.
        waitUntil(() -> shown(manager, OtpEntryFragment.class) != null && StubServer.sentSms.size() > sent && lastOtp() != null);
        OtpEntryFragment otpSheet = shown(manager, OtpEntryFragment.class);
        // The sheet can be found before its view exists, so its binding is awaited separately.
        waitUntil(() -> otpSheet.binding != null);
        return otpSheet;
    }

    /** Signs a new number up through the sheets and returns once the session is stored. */
    public SignUpFragment signUp(DashBoardActivity activity, String phone, String name, ReferralValidityModel referral) {
        OtpEntryFragment otpSheet = requestOtp(activity, phone, referral);
        // Types the code from the last SMS for this number; for a number the server has not seen,
        // the app then shows SignUpFragment.
        typeOnKeypad(otpSheet, lastOtp());
        FragmentManager manager = activity.getSupportFragmentManager();
        SignUpFragment signUp = waitFor(manager, SignUpFragment.class);
        waitUntil(() -> signUp.binding != null);
        // Only the name is filled in here; the caller clicks the action button to submit, as
        // newReferralCode does.
        signUp.binding.nameEntryField.textEntryTextView.setText(name);
        return signUp;
    }

    /** A new user's referral code, as a referral link carries it; that user is signed out again. */
    public String newReferralCode() {
        signUp(dashboard(), newPhone(), "Asha", null).binding.actionButton.performClick();
        // Waits for the session to be stored, because the referral call needs its access token.
        waitUntil(app.util.UserSession.INSTANCE::isLoggedIn);
        String code = generateReferralCode();
        // Clearing the session signs this user out, so the test can go on as someone else.
        app.util.UserSession.INSTANCE.clearSession();
        return code;
    }

    /** The logged-in user's referral code, generated on the server as the refer screen does. */
    public static String generateReferralCode() {
        try {
            // Calls the server directly with the session's access token in the Auth-Token header,
            // without the app's client, and reads referralCode from the JSON body.
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(StubServer.baseUrl() + "v1/referral/token/generate").openConnection();
            connection.setRequestProperty("Auth-Token", app.util.UserSession.INSTANCE.getAccessToken());
            String body = new String(connection.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            return com.google.gson.JsonParser.parseString(body).getAsJsonObject().get("referralCode").getAsString();
        } catch (java.io.IOException e) {
            // IO failures become AssertionError, so callers need not declare checked exceptions.
            throw new AssertionError(e);
        }
    }

    /** How many users the server counts as referred by the given code. */
    public static int referralsOf(String code) {
        try {
            // Reads StubServer's private static users map by reflection and looks for the user
            // whose referralCode equals the code; the result is 0 when no user has it.
            java.lang.reflect.Field users = StubServer.class.getDeclaredField("users");
            users.setAccessible(true);
            for (Object user : ((java.util.Map<?, ?>) users.get(null)).values()) {
                java.lang.reflect.Field referralCode = user.getClass().getDeclaredField("referralCode");
                referralCode.setAccessible(true);
                if (code.equals(referralCode.get(user))) {
                    java.lang.reflect.Field referrals = user.getClass().getDeclaredField("referrals");
                    referrals.setAccessible(true);
                    // The count is the size of that user's referrals list.
                    return ((java.util.List<?>) referrals.get(user)).size();
                }
            }
            return 0;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
