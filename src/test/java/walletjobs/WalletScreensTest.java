/*
 * Drives the wallet, earning and transaction history, redeem, refer-and-earn and referral-list
 * screens under Robolectric against StubServer. Each test first builds its server-side data
 * through synchronous REST calls: signUp asks for an OTP, reads it back from the last SMS the
 * server recorded and signs up, logIn copies the returned tokens and ids into UserSession, and
 * completeOffer and referrerWithFriends add earnings and referrals. Only then is an activity or
 * fragment built, and waitUntil and waitFor poll until its asynchronous loads reach the state
 * under test. setUp starts the server and fakes an internet connection before each test, and
 * tearDown stops the global Koin context after it.
 */
package walletjobs;

import static app.verification.SignInSteps.holdServer;
import static app.verification.SignInSteps.waitFor;
import static app.verification.SignInSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import com.approx.white.digicoinz.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.velvalin.freemoney.pro.model.Earnings;
import com.velvalin.freemoney.pro.ui.redeemwallet.activity.RedeemWalletActivity;
import com.velvalin.freemoney.pro.ui.referandearn.activity.ViewReferralsActivity;
import com.velvalin.freemoney.pro.ui.wallet.activity.WalletActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

import app.util.UserSession;
import app.wallet.ui.EarningHistoryFragment;
import app.wallet.ui.TransactionHistoryFragment;
import app.wallet.ui.WalletFragment;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import redeem.RedeemWalletFragment;
import referral.ReferralFragment;
import referral.ViewReferralsFragment;
import server.StubServer;

/** The wallet, its histories, redeem, refer and earn, the invite link and the referrals list through their screens. */
@RunWith(RobolectricTestRunner.class)
public class WalletScreensTest {

    /**
     * One client shared by every setup call; call() executes on the test thread, so the server
     * holds the data before any screen is built.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();
    /**
     * Feeds signUp's phone numbers so each test's users differ; a repeat is possible but unlikely
     * among 89999999 values.
     */
    private static final Random RANDOM = new Random();
    /**
     * Read per instance, because Robolectric gives each test method a fresh Application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Runs the androidx.startup initializers registered under this authority, so what they set
        // up is ready before any screen is built.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.approx.white.digicoinz.androidx-startup");
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Marks the active network as having internet access, so code that asks
        // ConnectivityManager for its capabilities sees the device online.
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        // Started before every test; tests that stop it restart it in a finally block so later
        // tests find it running.
        StubServer.start();
    }

    @After
    public void tearDown() {
        // Clears the global Koin context, so the next test's application starts without one.
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void walletShowsBalanceConversionRateAndMinimumPayoutProgress() {
        logIn(signUp("Ravi", null), "Ravi");
        completeOffer(101, 1011);
        WalletFragment wallet = walletFragment(Robolectric.buildActivity(WalletActivity.class).setup().get());

        // The views fill asynchronously, so the asserts wait until the minimum payout text has
        // arrived instead of reading empty text.
        waitUntil(() -> wallet.binding.minPayoutAmount.getText().length() > 0);
        assertEquals("120.00", wallet.binding.balanceAmount.getText().toString());
        assertEquals(View.VISIBLE, wallet.binding.conversionRate.getVisibility());
        assertEquals("500.00", wallet.binding.minPayoutAmount.getText().toString());
        // The bar runs from 0 to the 500 minimum and stands at the 120 balance, that is 24% of the
        // way.
        assertEquals(500, wallet.binding.progressIndicator.getMax());
        assertEquals(120, wallet.binding.progressIndicator.getProgress());
        assertEquals(app.getString(R.string.earning_history), wallet.binding.tabLayout.getTabAt(0).getText());
        assertEquals(app.getString(R.string.transaction_history), wallet.binding.tabLayout.getTabAt(1).getText());
    }

    @Test
    public void conversionRateStaysHiddenWhenRemoteConfigTurnsItOff() {
        // Must come before the activity is built, because the screen reads the flag while it
        // loads.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("shouldShowConversionRate", false));
        logIn(signUp("Ravi", null), "Ravi");
        WalletFragment wallet = walletFragment(Robolectric.buildActivity(WalletActivity.class).setup().get());
        waitUntil(() -> wallet.binding.balanceAmount.getText().length() > 0);
        assertEquals(View.GONE, wallet.binding.conversionRate.getVisibility());
    }

    @Test
    public void walletShowsTheErrorViewWhenTheServerIsUnreachable() throws Exception {
        logIn(signUp("Ravi", null), "Ravi");
        // Stopping the server after login makes the wallet's load fail; the finally restarts it
        // whatever the asserts do.
        StubServer.stop();
        try {
            WalletFragment wallet = walletFragment(Robolectric.buildActivity(WalletActivity.class).setup().get());
            waitUntil(() -> wallet.binding.errorView.getVisibility() == View.VISIBLE);
            assertEquals(View.INVISIBLE, wallet.binding.layoutWallet.getVisibility());
            assertEquals(View.GONE, wallet.binding.loadingView.getVisibility());
        } finally {
            StubServer.start();
        }
    }

    @Test
    public void earningHistoryPagesToTheEndWithAFooterAndReloadsOnResume() throws Exception {
        // Gives the referrer enough earnings to run past one page of ten rows, so a second page
        // exists.
        referrerWithFriends(11);
        List<String> rows = new ArrayList<>();
        // The expected titles come straight from the server's own list, in its order.
        for (JsonObject earning : serverList("earnings")) {
            rows.add(earning.get("title").getAsString());
        }
        ActivityController<WalletActivity> controller = Robolectric.buildActivity(WalletActivity.class).setup();
        EarningHistoryFragment earnings = waitFor(controller.get().getSupportFragmentManager(), EarningHistoryFragment.class);
        // Waits for loading to finish as well as for the ten rows, so the next page request starts
        // from a settled state.
        waitUntil(() -> earnings.adapter.getItemCount() == 10 && !earnings.scrollListener.isLoading);
        assertEquals(rows.subList(0, 10), titles(earnings.adapter.getCurrentList()));

        // A slow server: the footer row shows while page 2 loads, and gives way to the last row.
        CountDownLatch answer = holdServer();
        earnings.scrollListener.loadNextPage();
        waitUntil(() -> earnings.adapter.hasFooter);
        assertEquals(11, earnings.adapter.getItemCount());
        // The footer is a null item at the end of the list, at position 10, with view type 0.
        assertNull(earnings.adapter.getCurrentList().get(10));
        assertEquals(0, earnings.adapter.getItemViewType(10));
        answer.countDown();
        waitUntil(() -> !earnings.scrollListener.isLoading);
        assertFalse(earnings.adapter.hasFooter);
        assertEquals(rows, titles(earnings.adapter.getCurrentList()));

        // A further request finds nothing more: the end flag is set while the list and error view
        // stay as they were.
        earnings.scrollListener.loadNextPage();
        waitUntil(() -> earnings.scrollListener.isEndReached && !earnings.scrollListener.isLoading);
        assertEquals(rows, titles(earnings.adapter.getCurrentList()));
        assertEquals(View.GONE, earnings.binding.errorView.getVisibility());

        // Pausing and resuming reloads from the start: the list drops back to ten rows,
        // earningPage reads 2 (the next page to ask for after page 1) and the end flag is cleared.
        controller.pause().resume();
        waitUntil(() -> earnings.getViewModel().earningPage == 2 && !earnings.scrollListener.isLoading);
        assertEquals(rows.subList(0, 10), titles(earnings.adapter.getCurrentList()));
        assertFalse(earnings.scrollListener.isEndReached);
    }

    @Test
    public void transactionHistoryShowsThePayoutsWithTheirStatusToTheEnd() {
        // data.json holds three payouts for this number.
        logIn(signUp("9700000023", "Ravi", null), "Ravi");
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // Switches the pager to the second tab without animation; the idle that follows lets its
        // fragment be created.
        walletFragment(activity).binding.viewPager.setCurrentItem(1, false);
        idle();
        TransactionHistoryFragment history = waitFor(activity.getSupportFragmentManager(), TransactionHistoryFragment.class);
        // The next page is asked for as soon as the first is in, as a list shorter than the screen does.
        waitUntil(() -> history.getViewModel().transactionPage == 2);
        // Asks for the next page again and waits until the end is reached with no load running.
        history.scrollListener.loadNextPage();
        waitUntil(() -> history.scrollListener.isEndReached && !history.scrollListener.isLoading);
        assertEquals(View.GONE, history.binding.errorView.getVisibility());

        // Title, reason and amount per row in the server's order; only the failed payout carries a
        // reason, the others show empty text.
        String[][] rows = {{app.getString(R.string.payment_failed), "Bank declined", "500.00"},
                {app.getString(R.string.payment_processed), "", "500.00"}, {app.getString(R.string.payment_in_queue), "", "1000.00"}};
        assertEquals(rows.length, history.adapter.getItemCount());
        for (int i = 0; i < rows.length; i++) {
            // Creating and binding each position by hand checks the adapter's output whichever
            // rows the RecyclerView has laid out.
            RecyclerView.ViewHolder row = history.adapter.createViewHolder(history.binding.recyclerView, history.adapter.getItemViewType(i));
            history.adapter.bindViewHolder(row, i);
            assertEquals(rows[i][0], ((TextView) row.itemView.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(rows[i][1], ((TextView) row.itemView.findViewById(R.id.tv_reason)).getText().toString());
            assertEquals(rows[i][2], ((TextView) row.itemView.findViewById(R.id.tv_balance_in_inr)).getText().toString());
        }
    }

    @Test
    public void redeemNowOpensTheRedeemUrlOnlyFromTheMinimumPayout() {
        logIn(signUp("Ravi", null), "Ravi");
        WalletActivity poor = Robolectric.buildActivity(WalletActivity.class).setup().get();
        WalletFragment poorWallet = walletFragment(poor);
        waitUntil(() -> poorWallet.binding.minPayoutAmount.getText().length() > 0);
        // Clears what the launch opened, so the next started activity read is one the click
        // started.
        drainStarted(poor);
        // Below the 500.00 minimum the click only toasts and starts nothing.
        poorWallet.binding.btnRedeemNow.performClick();
        assertEquals(app.getString(R.string.min_payout_required_to_redeem_toast), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(poor).getNextStartedActivity());

        // referrerWithFriends leaves the referrer logged in, so this second activity shows the
        // referrer's wallet, which is at the minimum or above.
        referrerWithFriends(5);
        WalletActivity rich = Robolectric.buildActivity(WalletActivity.class).setup().get();
        WalletFragment richWallet = walletFragment(rich);
        waitUntil(() -> richWallet.binding.minPayoutAmount.getText().length() > 0);
        drainStarted(rich);
        richWallet.binding.btnRedeemNow.performClick();
        Intent redeem = shadowOf(rich).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, redeem.getAction());
        // The redeem URL carries the logged-in phone number as its mobile parameter.
        assertTrue(redeem.getDataString().contains("mobile=" + UserSession.INSTANCE.getPhoneNumber()));
    }

    @Test
    public void redeemWalletScreenListsOptionsAndGoesBack() {
        logIn(signUp("Ravi", null), "Ravi");
        RedeemWalletActivity activity = Robolectric.buildActivity(RedeemWalletActivity.class).setup().get();
        RedeemWalletFragment redeem = waitFor(activity.getSupportFragmentManager(), RedeemWalletFragment.class);
        assertNotNull(redeem.binding.listView.getAdapter());
        assertEquals(0, redeem.binding.listView.getAdapter().getCount());

        // The back button finishes the host activity; isFinishing is already true right after the
        // click.
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void referAndEarnGeneratesShowsTheCodeAndRulesAndCopiesIt() {
        logIn(signUp("Ravi", null), "Ravi");
        ReferralFragment referral = referralScreen();
        // No code yet: the slip offers to generate one.
        waitUntil(() -> referral.binding.btnCta.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.generate_referral_code), referral.binding.btnCta.getText().toString());

        referral.binding.btnCta.performClick();
        waitUntil(() -> referral.binding.layoutRules.referralCodeText.getText().length() > 0);
        // Reading the code back from the server checks that the screen shows exactly what the
        // server stored.
        String code = call("GET", "v1/referral/token/get", null).get("referralCode").getAsString();
        assertEquals(code, referral.binding.layoutRules.referralCodeText.getText().toString());
        assertEquals(app.getString(R.string.refer_a_friend_now), referral.binding.btnCta.getText().toString());
        // Only checks that 50 appears somewhere in the limit title, not its wording.
        assertTrue(referral.binding.layoutRules.limitTitleText.getText().toString().contains("50"));

        // Tapping the share card copies the code rather than sharing it, and confirms with a
        // toast.
        referral.binding.layoutRules.cardShare.performClick();
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.copied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void referAndEarnAsksAGuestToLogInFirst() {
        // No sign-up at all: only the logged-in flag is cleared, which is enough for the screen to
        // show its error view.
        UserSession.INSTANCE.setLoggedIn(false);
        ReferralFragment referral = referralScreen();
        assertEquals(View.VISIBLE, referral.binding.errorView.getVisibility());
        assertEquals(View.GONE, referral.binding.layoutRules.getRoot().getVisibility());
        assertEquals(View.GONE, referral.binding.btnCta.getVisibility());
    }

    @Test
    public void inviteLinkIsBuiltFromTheUsersDataAndShared() {
        logIn(signUp("Ravi", null), "Ravi");
        // Generated before the screen opens, so the code shows at once and the button acts as the
        // share action.
        String code = call("GET", "v1/referral/token/generate", null).get("referralCode").getAsString();
        ReferralFragment referral = referralScreen();
        waitUntil(() -> code.equals(referral.binding.layoutRules.referralCodeText.getText().toString()));

        referral.binding.btnCta.performClick();
        Intent[] chooser = new Intent[1];
        // The chooser starts only once the link is built asynchronously, so the poll repeats until
        // an activity is started; the one-element array holds it because a lambda can capture only
        // effectively final locals.
        waitUntil(() -> (chooser[0] = shadowOf(referral.requireActivity()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        String text = ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The parameters are URL-encoded ('=' as %3D) because they sit inside the outer invite
        // link's own query.
        assertTrue(text, text.contains("referralCode%3D" + code));
        assertTrue(text, text.contains("userId%3D" + UserSession.INSTANCE.getUserId()));
    }

    @Test
    public void viewReferralsListsTheFriendsAndCopiesTheCodeOnScreen() {
        // Two friends joined with the referrer's code, so the referrals list should hold two rows.
        String code = referrerWithFriends(2);
        ReferralFragment referral = referralScreen();
        waitUntil(() -> referral.binding.btnViewReferrals.getVisibility() == View.VISIBLE);
        referral.binding.btnViewReferrals.performClick();
        // The view-referrals button passes the code on in the REFERRAL_CODE extra.
        Intent open = shadowOf(referral.requireActivity()).getNextStartedActivity();
        assertEquals(code, open.getStringExtra("REFERRAL_CODE"));

        // The very intent the button started launches ViewReferralsActivity, so the extra arrives
        // as in the app.
        ViewReferralsActivity activity = Robolectric.buildActivity(ViewReferralsActivity.class, open).setup().get();
        ViewReferralsFragment referrals = waitFor(activity.getSupportFragmentManager(), ViewReferralsFragment.class);
        waitUntil(() -> referrals.adapter.getItemCount() == 2);
        assertEquals(code, referrals.binding.tvReferralCode.getText().toString());

        referrals.binding.cardShare.performClick();
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    // Screens

    /** Forgets the activities started so far (the launch checks may open one). */
    private static void drainStarted(android.app.Activity activity) {
        // Idles the main looper after each read so activities started by posted work are taken
        // too; the loop ends at the first read that finds none queued.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            idle();
        }
    }

    private static WalletFragment walletFragment(WalletActivity activity) {
        return waitFor(activity.getSupportFragmentManager(), WalletFragment.class);
    }

    private static ReferralFragment referralScreen() {
        // A bare AppCompatActivity hosts the fragment, so no app activity's own logic or launch
        // checks run.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ReferralFragment fragment = new ReferralFragment();
        // commitNow attaches the fragment synchronously; the idle after it runs the work it posted
        // on the main looper.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    // Stand-in server

    /** Signs a referrer up with friends who joined with the referrer's code and completed two offers each. */
    private static String referrerWithFriends(int friends) {
        JsonObject referrer = signUp("Ravi", null);
        logIn(referrer, "Ravi");
        // Generated while the referrer is logged in, so the code belongs to the referrer.
        String code = call("GET", "v1/referral/token/generate", null).get("referralCode").getAsString();
        for (int i = 0; i < friends; i++) {
            // Each friend is logged in in turn, so both offers are completed on that friend's
            // account.
            logIn(signUp("Friend " + i, code), "Friend " + i);
            completeOffer(101, 1011);
            completeOffer(102, 1021);
        }
        // The loop left the last friend's session in UserSession, so the referrer is logged back
        // in before returning.
        logIn(referrer, "Ravi");
        return code;
    }

    private static JsonObject signUp(String name, String referralCode) {
        // Phone numbers are 97 followed by eight digits from 10000000 to 99999998; a draw of 5
        // gives 9710000005.
        return signUp("97" + (10000000 + RANDOM.nextInt(89999999)), name, referralCode);
    }

    private static JsonObject signUp(String phone, String name, String referralCode) {
        call("POST", "v1/user/otp", "{\"phoneNumber\":\"" + phone + "\"}");
        // The OTP is the last four characters of the newest recorded SMS, so the OTP request must
        // come first and no other OTP may be sent in between.
        String sms = StubServer.sentSms.get(StubServer.sentSms.size() - 1);
        String otp = sms.substring(sms.length() - 4);
        // The OTP is sent as a JSON number, so leading zeros drop: 0123 goes as 123.
        return call("POST", "v1/user/signup", "{\"phoneNumber\":\"" + phone + "\",\"otp\":" + Integer.parseInt(otp)
                + ",\"first_name\":\"" + name + "\"" + (referralCode == null ? "" : ",\"referralCode\":\"" + referralCode + "\"") + "}");
    }

    /** Stores the session as the sign-in screens do. */
    private static void logIn(JsonObject session, String name) {
        // The response nests the tokens and the user, while walletId sits at its top level.
        UserSession.INSTANCE.setAccessToken(session.getAsJsonObject("tokens").get("accessToken").getAsString());
        UserSession.INSTANCE.setRefreshToken(session.getAsJsonObject("tokens").get("refreshToken").getAsString());
        UserSession.INSTANCE.setUserId(session.getAsJsonObject("user").get("userId").getAsString());
        UserSession.INSTANCE.setPhoneNumber(session.getAsJsonObject("user").get("phoneNumber").getAsString());
        UserSession.INSTANCE.setWalletId(session.get("walletId").getAsString());
        UserSession.INSTANCE.setUserName(name);
        UserSession.INSTANCE.setLoggedIn(true);
    }

    private static void completeOffer(int offerId, int ctaId) {
        String body = "{\"offerId\":" + offerId + ",\"ctaId\":" + ctaId + "}";
        // Sends the same offer and cta ids as ongoing first and then as locally verified.
        call("POST", "v1/user_offer/signal/ongoing", body);
        call("POST", "v1/user_offer/signal/local_verify", body);
    }

    /** A list the server keeps for the logged-in user. */
    @SuppressWarnings("unchecked")
    private static List<JsonObject> serverList(String name) throws ReflectiveOperationException {
        // Reads StubServer's private static users map by reflection, keyed by user id, and returns
        // the named list field of the logged-in user's record; Field.get hands back the server's
        // own list object, so its order is the server's.
        Field users = StubServer.class.getDeclaredField("users");
        users.setAccessible(true);
        Object user = ((Map<?, ?>) users.get(null)).get(UserSession.INSTANCE.getUserId());
        Field list = user.getClass().getDeclaredField(name);
        list.setAccessible(true);
        return (List<JsonObject>) list.get(user);
    }

    private static List<String> titles(List<Earnings> earnings) {
        List<String> titles = new ArrayList<>();
        for (Earnings earning : earnings) {
            // A null item, the loading footer, becomes a null title, so lists with a footer still
            // compare.
            titles.add(earning == null ? null : earning.getTitle());
        }
        return titles;
    }

    private static JsonObject call(String method, String path, String json) {
        // Every call carries the current access token, so it acts for whoever logIn stored last.
        Request.Builder request = new Request.Builder().url(StubServer.baseUrl() + path)
                .header("Auth-Token", UserSession.INSTANCE.getAccessToken());
        // GET gets a null body and POST a JSON one, as OkHttp rejects a body on GET and requires
        // one on POST.
        request.method(method, json == null ? null : RequestBody.create(json, MediaType.get("application/json")));
        try (Response response = HTTP.newCall(request.build()).execute()) {
            String body = response.body().string();
            // A failed status or an I/O error becomes an AssertionError with the path, status and
            // body, failing the test at the setup step.
            if (!response.isSuccessful()) {
                throw new AssertionError(path + ": " + response.code() + " " + body);
            }
            // The body must be a JSON object; an array or plain text throws here.
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    // Looper

    private static void idle() {
        // Runs every task queued on the main looper that is due now; later delayed ones stay
        // queued.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
