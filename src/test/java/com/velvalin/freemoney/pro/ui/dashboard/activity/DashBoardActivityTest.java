/*
 * Exercises DashBoardActivity under Robolectric against StubServer, which is started once for the
 * whole class so its users and sent SMS persist between tests. Tests put UserSession in a given
 * state by running the app's own coroutine classes, fetched from Koin, straight against the
 * server. These include sign-up, OTP, login, balance and the daily claim. Tests then launch the
 * activity and read its fragments through view bindings. setUp runs the androidx-startup provider
 * and picks English. tearDown waits until no OkHttp call or coroutine is running, flushes the main
 * looper, and stops Koin's global context. Helpers count busy or blocked threads from other
 * threads' stack traces and read the server's private user records by reflection.
 */
package com.velvalin.freemoney.pro.ui.dashboard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.startup.InitializationProvider;

import com.approx.white.digicoinz.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.velvalin.freemoney.pro.model.NetworkResponse;
import com.velvalin.freemoney.pro.model.TokenModel;
import com.velvalin.freemoney.pro.model.UserResponseModel;
import com.velvalin.freemoney.pro.network.request.LoginRequestBody;
import com.velvalin.freemoney.pro.network.request.OtpRequestBody;
import com.velvalin.freemoney.pro.network.request.RefreshTokenBody;
import com.velvalin.freemoney.pro.network.request.SignUpRequestBody;
import com.velvalin.freemoney.pro.ui.offerdetails.activity.OfferDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import app.announcements.AccountOnHoldFragment;
import app.announcements.AccountSuspendedFragment;
import app.announcements.ContactUsFragment;
import app.announcements.ManualUpdateSheet;
import app.announcements.WhatsNewSheet;
import app.home.HomeFragment;
import app.network.continuations.WalletServiceHolder;
import app.network.continuations.AuthenticationServiceHolder;
import app.network.continuations.BalanceCoroutineKt;
import app.network.continuations.ClaimDailyRewardsContinuationKt;
import app.network.continuations.DailyRewardServiceHolder;
import app.network.continuations.LoginCoroutine;
import app.network.continuations.SendOtpCoroutine;
import app.network.continuations.SignupCoroutine;
import app.network.continuations.TokenRepository;
import app.util.AppUtils;
import app.util.LocaleUtils;
import app.util.UserSession;
import app.verification.PhoneEntryFragment;
import app.verification.SignInSteps;
import home2.WhatsNewFragment;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import options.AdditionalOptionsHandler;
import server.StubServer;

/** The dashboard through DashBoardActivity: home, the update, what's-new and account sheets, an expired token and an ended session. */
@RunWith(RobolectricTestRunner.class)
public class DashBoardActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Static so numbers never repeat within a run: the first call makes "98765" + "00100", the
     * next "98765" + "00101", ten digits each.
     */
    private static int phones = 0;

    @BeforeClass
    public static void startServer() throws Exception {
        // Once per class, so later tests see users and SMS left by earlier ones.
        StubServer.start();
    }

    @Before
    public void setUp() {
        // The authority must match the one the androidx-startup provider is declared under.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.approx.white.digicoinz.androidx-startup");
        // The first run has chosen English before the dashboard opens.
        LocaleUtils.setAppLanguage(app, "en");
    }

    @After
    public void tearDown() throws InterruptedException {
        // Answers still on their way would reach the next test's main looper: let them all land first.
        do {
            // Waits for zero busy threads, then sleeps and idles so their posted results land; if
            // that delivery started new calls, the loop goes round again.
            SignInSteps.waitUntil(() -> busyThreads() == 0);
            Thread.sleep(200);
            idle();
        } while (busyThreads() > 0);
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Threads that run an HTTP call or a coroutine. */
    private static long busyThreads() {
        // Every thread qualifies; a thread counts when any stack frame belongs to exactly one of
        // the named classes.
        return threads(thread -> true, "okhttp3.internal.connection.RealCall$AsyncCall", "kotlinx.coroutines.DispatchedTask");
    }

    /** How many other threads the filter lets through that run code of one of the classes. */
    private static long threads(Predicate<Thread> which, String... classNames) {
        List<String> names = Arrays.asList(classNames);
        // Skips the calling thread and counts each matching thread once; the result is a snapshot
        // that a thread may leave right after.
        return Thread.getAllStackTraces().entrySet().stream().filter(e -> e.getKey() != Thread.currentThread() && which.test(e.getKey())
                && Arrays.stream(e.getValue()).anyMatch(f -> names.contains(f.getClassName()))).count();
    }

    private DashBoardActivity launch() {
        // setup() takes the activity through create, start and resume; the idle then runs what
        // that posted to the main looper.
        DashBoardActivity activity = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static HomeFragment home(DashBoardActivity activity) {
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /**
     * Searches only fragments added directly to this manager, not their children, and returns the
     * first of the type or null.
     */
    private static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Signs a new user up on the stand-in server and keeps the session as the app does. */
    private String signUp(String name) throws Exception {
        return signUp("98765" + String.format("%05d", 100 + phones++), name);
    }

    private String signUp(String phone, String name) throws Exception {
        // Runs the sign-up flow to completion and takes its last emission; a non-success emission
        // fails the cast. The logged-in flag is left for each test to set.
        UserResponseModel user = (UserResponseModel) ((NetworkResponse.Success<?>) last(new SignupCoroutine(auth(),
                new SignUpRequestBody(phone, otpFor(phone), name, "", null, null, "device")).flow())).getValue();
        UserSession.INSTANCE.setAccessToken(user.getTokens().getAccessToken());
        UserSession.INSTANCE.setRefreshToken(user.getTokens().getRefreshToken());
        UserSession.INSTANCE.setUserId(user.getUser().getUserId());
        UserSession.INSTANCE.setUserName(name);
        return phone;
    }

    private static AuthenticationServiceHolder auth() {
        return KoinJavaComponent.get(AuthenticationServiceHolder.class);
    }

    /** Asks the server for an OTP and reads it from the SMS it "sent". */
    private static int otpFor(String phone) throws Exception {
        // Relies on nothing else sending an SMS between the request and the read, and on the
        // message ending in four digits: text ending "4821" yields 4821.
        last(new SendOtpCoroutine(auth(), new OtpRequestBody(phone)).flow());
        String sms = StubServer.sentSms.get(StubServer.sentSms.size() - 1);
        return Integer.parseInt(sms.substring(sms.length() - 4));
    }

    /** The signed-in user's wallet balance, asked the way the wallet screen asks it. */
    private static Object balance() throws Exception {
        // Uses the user id stored by signUp; without one the server is asked about no user.
        return last(FlowKt.flow(BalanceCoroutineKt.BalanceCoroutine(KoinJavaComponent.get(WalletServiceHolder.class),
                UserSession.INSTANCE.getUserId())));
    }

    /** How many requests wait for the stand-in server's lock. */
    private static long waitingAtServer() {
        // Counts threads blocked on a monitor while in StubServer code; used while the test itself
        // holds StubServer.class.
        return threads(thread -> thread.getState() == Thread.State.BLOCKED, StubServer.class.getName());
    }

    /** A field of the stand-in server's record of the signed-in user. */
    private static Object onServer(String field) {
        try {
            Field users = StubServer.class.getDeclaredField("users");
            users.setAccessible(true);
            // A missing user gives null here and a NullPointerException on the next line;
            // reflective failures become an AssertionError instead.
            Object user = ((Map<?, ?>) users.get(null)).get(UserSession.INSTANCE.getUserId());
            Field value = user.getClass().getDeclaredField(field);
            value.setAccessible(true);
            return value.get(user);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object last(Flow<?> flow) throws InterruptedException {
        // runBlocking collects the whole flow on the calling thread; the raw Continuation cast
        // lets Java call Kotlin's suspend toList. An empty flow would make get(-1) throw.
        List<?> all = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.toList(flow, new ArrayList<>(), (Continuation) continuation));
        return all.get(all.size() - 1);
    }

    @Test
    public void dashboardShowsNameBalanceAndAsksGuestsToLogIn() throws Exception {
        DashBoardActivity guest = launch();
        assertEquals("Welcome, Guest", home(guest).binding.toolbar.titleTextView.getText().toString());
        // As a guest, tapping the daily reward must open the phone-entry sheet instead of
        // claiming.
        guest.binding.dailyReward.performClick();
        idle();
        assertNotNull(shown(guest.getSupportFragmentManager(), PhoneEntryFragment.class));

        // The user signs up and claims today's check-in; the open dashboard sees the login and
        // fetches the wallet, and the dashboard restarts for the signed-in user.
        signUp("Asha");
        // The claim gives the new user a non-zero balance, which the loop below waits for.
        last(FlowKt.flow(ClaimDailyRewardsContinuationKt.ClaimDailyRewardsContinuation(
                KoinJavaComponent.get(DailyRewardServiceHolder.class))));
        UserSession.INSTANCE.setLoggedIn(true);
        // Polls up to 50 × 100 ms, five seconds, for the fetched balance to reach the session.
        for (int i = 0; i < 50 && Double.parseDouble(UserSession.INSTANCE.getWalletBalance()) == 0; i++) {
            Thread.sleep(100);
        }
        double balance = Double.parseDouble(UserSession.INSTANCE.getWalletBalance());
        assertTrue(balance > 0);
        HomeFragment home = home(launch());
        assertEquals("Asha", home.binding.toolbar.titleTextView.getText().toString());
        // The toolbar must show the stored balance formatted by AppUtils.formatAmount, character
        // for character.
        assertEquals(AppUtils.formatAmount(balance), home.binding.toolbar.walletBalanceTextView.getText().toString());
    }

    @Test
    public void forcedUpdateSheetCannotBeDismissed() {
        // The manualUpdate default, with version 99 and forceUpdate true, applies when no fetched
        // remote value overrides it.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("manualUpdate",
                "{\"version\":99,\"forceUpdate\":true,\"downloadLink\":\"https://store.example/app\","
                        + "\"title\":{\"en\":\"Update\"},\"description\":{\"en\":\"New version\"}}"));
        DashBoardActivity activity = launch();
        ManualUpdateSheet sheet = shown(activity.getSupportFragmentManager(), ManualUpdateSheet.class);
        assertNotNull(sheet);
        assertFalse(sheet.isCancelable());
        assertEquals(View.GONE, sheet.binding.btnClose.getVisibility());
        // Clearing first makes getNextStartedActivity return the activity this click starts.
        shadowOf(app).clearNextStartedActivities();
        sheet.binding.actionButton.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("https://store.example/app", opened.getDataString());
    }

    @Test
    public void shippedWhatsNewCardOpensSheetWhoseButtonOpensTheOffer() throws Exception {
        HomeFragment home = home(launch());
        // The stand-in server's banner (stubs/server/data.json) follows the user card.
        for (int i = 0; i < 400 && home.homeToolbarAdapter.getItemCount() < 2; i++) {
            Thread.sleep(50);
            idle();
        }
        // Jumping without smooth scrolling lets a single idle create the page.
        home.binding.homeToolbar.setCurrentItem(1, false);
        idle();
        // Index 1 picks the banner card only if toolbarCards iterates in page order.
        WhatsNewFragment card = (WhatsNewFragment) new ArrayList<>(home.toolbarCards).get(1);
        assertEquals("Earn more this week", card.binding.titleTextView.getText().toString());
        card.binding.getRoot().performClick();
        idle();
        WhatsNewSheet sheet = shown(card.getParentFragmentManager(), WhatsNewSheet.class);
        assertEquals("Word Quest", sheet.binding.tvTitle.getText().toString());
        // The banner's placeholder, passed by its number, is the no_image drawable.
        assertNotNull(sheet.binding.imgBanner.getDrawable());
        assertEquals("Know more", sheet.binding.actionButton.getText().toString());
        shadowOf(app).clearNextStartedActivities();
        sheet.binding.actionButton.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(OfferDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // 0 is returned when the extra is absent, so 101 proves the banner's offer id was passed
        // on.
        assertEquals(101, opened.getIntExtra(OfferDetailsActivity.OFFER_ID, 0));
    }

    @Test
    public void aSuspensionFromTheServerShowsTheSheetUntilAnotherAccountSignsIn() throws Exception {
        signUp("9000000013", "Sam"); // a number in data.json's suspendedPhones
        // The balance answer for this number is what marks the session suspended before the
        // launch.
        balance();
        DashBoardActivity activity = launch();
        assertNotNull(shown(activity.getSupportFragmentManager(), AccountSuspendedFragment.class));
        // Signing up a different number from under the sheet must clear the suspension, so a fresh
        // launch shows no sheet.
        new SignInSteps().signUp(activity, SignInSteps.newPhone(), "Ravi", null).binding.actionButton.performClick();
        SignInSteps.waitUntil(UserSession.INSTANCE::isLoggedIn);
        assertNull(shown(launch().getSupportFragmentManager(), AccountSuspendedFragment.class));
    }

    @Test
    public void suspendedAndOnHoldSheetsAndContactSupport() {
        // The suspension is set on the session only; no server state is involved.
        UserSession.INSTANCE.setUserDisabled(true);
        DashBoardActivity suspended = launch();
        AccountSuspendedFragment sheet = shown(suspended.getSupportFragmentManager(), AccountSuspendedFragment.class);
        assertNotNull(sheet);
        assertFalse(sheet.isCancelable());
        sheet.binding.contactButton.performClick();
        idle();
        ContactUsFragment contact = shown(suspended.getSupportFragmentManager(), ContactUsFragment.class);
        // Registers an app that answers a mailto SENDTO intent so the contact button has a target
        // to offer.
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "mail.example";
        mailApp.activityInfo.name = "Compose";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp);
        shadowOf(app).clearNextStartedActivities();
        contact.binding.actionButton.performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        // The started intent is a chooser; the SENDTO intent it wraps travels in EXTRA_INTENT.
        assertEquals(Intent.ACTION_SENDTO, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        UserSession.INSTANCE.setUserDisabled(false);
        // commit() writes the flag synchronously, so the launch below reads it.
        UserSession.INSTANCE.getPreferences().edit().putBoolean("IS_ACCOUNT_ON_HOLD", true).commit();
        DashBoardActivity onHold = launch();
        assertNotNull(shown(onHold.getSupportFragmentManager(), AccountOnHoldFragment.class));
        assertNull(shown(onHold.getSupportFragmentManager(), AccountSuspendedFragment.class));

        // On hold and suspended at once: the suspended sheet replaces the on-hold one.
        UserSession.INSTANCE.setUserDisabled(true);
        // With both states set, only the suspended sheet may be shown.
        DashBoardActivity both = launch();
        assertNotNull(shown(both.getSupportFragmentManager(), AccountSuspendedFragment.class));
        assertNull(shown(both.getSupportFragmentManager(), AccountOnHoldFragment.class));
    }

    @Test
    public void goingOnHoldWhileSuspendedKeepsTheSuspendedSheetAndOneOnHoldSheet() {
        UserSession.INSTANCE.setUserDisabled(true);
        DashBoardActivity activity = launch();
        // The preference alone does not reach the open activity; the view model's onHoldStatus
        // value below notifies it.
        UserSession.INSTANCE.getPreferences().edit().putBoolean("IS_ACCOUNT_ON_HOLD", true).commit();
        idle();
        activity.getViewModel().onHoldStatus.setValue(true);
        idle();
        FragmentManager manager = activity.getSupportFragmentManager();
        assertNotNull(shown(manager, AccountSuspendedFragment.class));
        // Exactly one on-hold sheet, next to the suspended sheet that must stay.
        assertEquals(1, manager.getFragments().stream().filter(f -> f instanceof AccountOnHoldFragment).count());
    }

    @Test
    public void homeShowsOfferTabsAndShortcutsAndSendsGuestsToLogin() throws Exception {
        DashBoardActivity activity = launch();
        HomeFragment home = home(activity);
        assertEquals(3, home.binding.offersTabLayout.getTabCount());
        assertEquals("All", home.binding.offersTabLayout.getTabAt(0).getText().toString());
        assertEquals("Trending", home.binding.offersTabLayout.getTabAt(1).getText().toString());
        assertEquals("High paying", home.binding.offersTabLayout.getTabAt(2).getText().toString());
        // Four shortcuts come from the adapter's own item list, with no server call.
        assertEquals(4, home.additionalOptionsHandler.getItemCount());

        // Spin & Win is the first shortcut; a guest gets the login sheet.
        AdditionalOptionsHandler options = home.additionalOptionsHandler;
        // Creates and binds a holder by hand instead of relying on a laid-out RecyclerView child;
        // view type 0 is used for every position.
        AdditionalOptionsHandler.OptionHolder spinAndWin = options.onCreateViewHolder(home.binding.additionalOptions, 0);
        options.onBindViewHolder(spinAndWin, 0);
        assertEquals("Spin & Win", spinAndWin.title.getText().toString());
        spinAndWin.itemView.performClick();
        idle();
        assertNotNull(shown(home.getParentFragmentManager(), PhoneEntryFragment.class));

        // Signed in, the daily-task shortcut shows the server's count of open tasks.
        signUp("Ravi");
        UserSession.INSTANCE.setLoggedIn(true);
        HomeFragment user = home(launch());
        AdditionalOptionsHandler userOptions = user.additionalOptionsHandler;
        // Polls up to five seconds, idling each time, for the server's open-task count to reach
        // item 1.
        for (int i = 0; i < 50 && userOptions.items.get(1).getCount() == 0; i++) {
            Thread.sleep(100);
            idle();
        }
        AdditionalOptionsHandler.OptionHolder dailyTask = userOptions.onCreateViewHolder(user.binding.additionalOptions, 0);
        userOptions.onBindViewHolder(dailyTask, 1);
        assertEquals("Daily task", dailyTask.title.getText().toString());
        assertEquals(View.VISIBLE, dailyTask.count.getVisibility());
        assertTrue(Integer.parseInt(dailyTask.count.getText().toString()) > 0);
    }

    @Test
    public void reopenedAfterTheTokenExpiredEveryCallRecovers() throws Exception {
        signUp("Meera");
        UserSession.INSTANCE.setLoggedIn(true);
        last(FlowKt.flow(ClaimDailyRewardsContinuationKt.ClaimDailyRewardsContinuation(
                KoinJavaComponent.get(DailyRewardServiceHolder.class))));
        // The app is away until the access token expires.
        StubServer.setTokenTtlMillis(-1);
        // With the server's token lifetime at -1, the refreshed access token is already expired
        // when stored.
        TokenRepository repository = KoinJavaComponent.get(TokenRepository.class);
        TokenModel tokens = repository.getUpdatedToken(new RefreshTokenBody(UserSession.INSTANCE.getRefreshToken()));
        // Restoring a one-hour lifetime means the tokens the app gets on its own refresh stay
        // valid.
        StubServer.setTokenTtlMillis(3_600_000);
        UserSession.INSTANCE.setAccessToken(tokens.getAccessToken());
        UserSession.INSTANCE.setRefreshToken(tokens.getRefreshToken());
        // The check-in status, the basket, the FCM token upload, the daily-task counts... meet it at
        // once: the server answers none of them before five wait.
        HomeFragment home;
        // Holding StubServer.class keeps the launch's requests blocked at the server until at
        // least five wait, so all of them meet the expired token at once when the block ends.
        synchronized (StubServer.class) {
            home = home(launch());
            SignInSteps.waitUntil(() -> waitingAtServer() >= 5);
        }
        // Each call must recover on its own: a next reward time stored, a positive daily-task
        // count, and an FCM token recorded on the server.
        SignInSteps.waitUntil(() -> UserSession.INSTANCE.getLong("NEXT_REWARD_TIME", 0) > 0
                && home.additionalOptionsHandler.items.get(1).getCount() > 0 && onServer("fcmToken") != null);
    }

    @Test
    public void sessionTheServerEndedShowsTheDialogWhichLogsOut() throws Exception {
        String phone = signUp("Asha");
        UserSession.INSTANCE.setLoggedIn(true);
        // The number signs in on another device, which ends this session.
        last(new LoginCoroutine(auth(), new LoginRequestBody(phone, otpFor(phone), "other-device")).flow());
        // The balance request made with the ended session is what brings the session-ended state
        // before the launch.
        balance();
        launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(UserSession.INSTANCE.isLoggedIn());
        // The next start, as a guest, shows no "Session expired".
        launch();
        // getLatestDialog may be null here, and instanceof is false for null as well as for any
        // other dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }
}
