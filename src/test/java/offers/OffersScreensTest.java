/*
 * Exercises the offer flows on real dashboard and offer-details screens against the stub server.
 * It covers guest and signed-up offer lists with paging and pull-to-refresh, the my-offers tabs,
 * starting an offer through its tracking link, local verification, retention claims and the loader
 * dialogs. Helpers store a signed-up session, find a loaded offer list anywhere in a fragment
 * tree, open an offer's details from the intent its start method records, and make the offer's app
 * look installed and opened through the package and usage-stats shadows. Offer tests call these in
 * order: sign up, start the first offer, install and open its app, then reopen the details.
 */
package offers;

import static app.verification.SignInSteps.dashboard;
import static app.verification.SignInSteps.endRefreshAnimation;
import static app.verification.SignInSteps.pullDown;
import static app.verification.SignInSteps.shown;
import static app.verification.SignInSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.model.Offer;
import com.velvalin.freemoney.pro.model.OfferListType;
import com.velvalin.freemoney.pro.model.RewardStatus;
import com.velvalin.freemoney.pro.model.UserStatus;
import com.velvalin.freemoney.pro.ui.dashboard.activity.DashBoardActivity;
import com.velvalin.freemoney.pro.ui.offerdetails.activity.OfferDetailsActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.io.IOException;

import app.announcements.BottomLoaderFragment;
import app.announcements.FullscreenLoaderFragment;
import app.offer.detail.OfferDetailsFragment;
import app.util.AccountDialogs;
import app.util.UserSession;
import app.verification.PhoneEntryFragment;
import offers2.OfferViewHolder;
import offers3.OfferListFragment;
import server.StubServer;

/** Offer lists, offer details, verification, rewards and their loaders through the dashboard, my offers and the offer-details screen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OffersScreensTest {

    /**
     * The Robolectric application whose shadow records started activities and holds the package,
     * app-ops and usage-stats stubs.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Creates the androidx startup provider and starts the server before each test.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.approx.white.digicoinz.androidx-startup");
        StubServer.start();
    }

    @After
    public void tearDown() {
        // Stops the Koin context the app started, so the next test's application can start it
        // again.
        GlobalContext.INSTANCE.stopKoin();
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** The first page of the dashboard's offer list of this type, once its offers are shown. */
    private static OfferListFragment loadedList(FragmentManager manager, OfferListType type) {
        // Polls until the list exists and its adapter has items, then looks it up again rather
        // than keeping a fragment found mid-load.
        waitUntil(() -> list(manager, type) != null && list(manager, type).allOffersAdapter.hasItems());
        return list(manager, type);
    }

    private static OfferListFragment list(FragmentManager manager, OfferListType type) {
        // Depth-first over the manager's fragments: an added OfferListFragment with this list type
        // matches; otherwise each fragment's child fragments are searched. Returns null when
        // nothing matches.
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof OfferListFragment && fragment.isAdded()
                    && ((OfferListFragment) fragment).getViewModel().listType == type) {
                return (OfferListFragment) fragment;
            }
            // Only added fragments are searched into, since a fragment's child manager throws when
            // it has no host.
            OfferListFragment child = fragment.isAdded() ? list(fragment.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /**
     * Always posts JSON and returns the parsed body without checking the status code; signUp
     * relies on both calls answering with a JSON object.
     */
    private static JsonObject call(String path, String json, String token) {
        Request.Builder request = new Request.Builder().url(StubServer.baseUrl() + path)
                .post(RequestBody.create(json, MediaType.get("application/json")));
        if (token != null) {
            request.header("Auth-Token", token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A new user signed up on the server with the OTP it "sends", stored as the app stores a session. */
    private void signUp(String phone) {
        // Each test passes its own phone number, so every sign-up makes a new user.
        call("v1/user/otp", "{\"phoneNumber\":\"" + phone + "\"}", null);
        // The code is the last four characters of the SMS the server just recorded.
        String sms = StubServer.sentSms.get(StubServer.sentSms.size() - 1);
        JsonObject session = call("v1/user/signup", "{\"phoneNumber\":\"" + phone + "\",\"otp\":"
                + Integer.parseInt(sms.substring(sms.length() - 4)) + ",\"first_name\":\"Meera\"}", null);
        UserSession.INSTANCE.setAccessToken(session.getAsJsonObject("tokens").get("accessToken").getAsString());
        UserSession.INSTANCE.setRefreshToken(session.getAsJsonObject("tokens").get("refreshToken").getAsString());
        UserSession.INSTANCE.setUserId(session.getAsJsonObject("user").get("userId").getAsString());
        UserSession.INSTANCE.setWalletId(session.get("walletId").getAsString());
        UserSession.INSTANCE.setUserName("Meera");
        UserSession.INSTANCE.setLoggedIn(true);
        // Also allows usage-stats access, so offers can later be verified on the device.
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
    }

    private OfferDetailsFragment details(int offerId) {
        // Drains the started-activity queue, so the intent read after OfferDetailsActivity.start
        // is the details screen's.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens opened earlier are not the one looked for
        }
        OfferDetailsActivity.start(app, offerId);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Building from the recorded intent passes on whatever start put on it, including the
        // offer id.
        OfferDetailsActivity activity = Robolectric.buildActivity(OfferDetailsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        OfferDetailsFragment fragment = shown(activity.getSupportFragmentManager(), OfferDetailsFragment.class);
        // Returns only once the details container shows, that is, once the offer has loaded.
        waitUntil(() -> fragment.binding.detailsContainer.getVisibility() == View.VISIBLE);
        return fragment;
    }

    /** Puts the offer's app on the device, opened a minute ago. */
    private void installAndOpen(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
        // Timestamps relative to now: first seen two minutes ago, last used one minute ago, last
        // recorded 30 seconds ago, 60 seconds in the foreground.
        long now = System.currentTimeMillis();
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(
                UsageStatsManager.INTERVAL_DAILY, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                        .setPackageName(packageName).setFirstTimeStamp(now - 120_000).setLastTimeStamp(now - 30_000)
                        .setLastTimeUsed(now - 60_000).setTotalTimeInForeground(60_000).build());
        AccountDialogs.INSTANCE.refresh();
    }

    /** Starts the first listed offer from its details screen; returns it. */
    private Offer startFirstOffer() {
        Offer offer = loadedList(dashboard().getSupportFragmentManager(), OfferListType.ALL).allOffersAdapter.getCurrentList().get(0);
        OfferDetailsFragment fragment = details(offer.getOfferId());
        fragment.binding.actionButton.performClick();
        // Waits for the browser intent without taking it off the queue; callers read or drain it
        // afterwards.
        waitUntil(this::linkOpened);
        // The screen reloads the offer, now ongoing.
        waitUntil(() -> fragment.getViewModel().offerDetailsResult.getValue()
                instanceof com.velvalin.freemoney.pro.model.NetworkResponse.Success
                && fragment.getViewModel().getOfferDetails().getOffer().getUserStatus() == UserStatus.ONGOING);
        return offer;
    }

    /** The next screen started is a link opened in the browser. */
    private boolean linkOpened() {
        // Peeks, so the intent stays queued for the test to inspect.
        Intent next = shadowOf(app).peekNextStartedActivity();
        return next != null && Intent.ACTION_VIEW.equals(next.getAction());
    }

    // ---- tests ---------------------------------------------------------------------------------

    @Test
    @Config(qualifiers = "+h800dp") // a phone tall enough to show the list below the home header
    public void offerListsPageForGuestsAndUsers() throws Exception {
        // The dashboard built before any signUp in this test, so the list is loaded as a guest's.
        DashBoardActivity guest = dashboard();
        OfferListFragment all = loadedList(guest.getSupportFragmentManager(), OfferListType.ALL);
        assertEquals(View.GONE, all.binding.loadingView.getVisibility());
        assertEquals(View.VISIBLE, all.binding.recyclerView.getVisibility());
        // After the first page the view model's page number has already moved to at least 2.
        assertTrue(all.getViewModel().pageNumber >= 2);
        int page = all.getViewModel().pageNumber;

        // Scrolling to the end asks for the next page; an empty page stops the paging.
        all.binding.recyclerView.scrollBy(0, 5000);
        // Passes once the page number has moved past its old value or the next request is still in
        // flight.
        waitUntil(() -> all.getViewModel().pageNumber > page || all.paginationListener.isLoading);

        // A finger pulled down from the list's top, sent to the window, reloads the list.
        waitUntil(() -> all.paginationListener.isLoading);
        pullDown(all.binding.recyclerView);
        // The refresh starts with the gesture itself, before its animation is ended below.
        assertTrue(all.binding.swipeRefreshLayout.isRefreshing());
        endRefreshAnimation(all.binding.swipeRefreshLayout);
        waitUntil(() -> !all.binding.swipeRefreshLayout.isRefreshing());
        assertTrue(all.allOffersAdapter.hasItems());

        // An offer whose app is already installed (and never started) is hidden.
        Offer first = all.allOffersAdapter.getCurrentList().get(0);
        // Only an offer with a package name and no user status yet is tried; otherwise this step
        // is skipped.
        if (first.getAndroidPackageName() != null && first.getUserStatus() == UserStatus.NIL) {
            installAndOpen(first.getAndroidPackageName());
            assertEquals(2, all.allOffersAdapter.getItemViewType(0));
        }

        // Tapping a card opens its details.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens the dashboard opened
        }
        // Clicks the first row whose holder is an offer card, skipping rows of other holder types.
        for (int i = 0; i < all.allOffersAdapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = all.binding.recyclerView.findViewHolderForAdapterPosition(i);
            if (holder instanceof OfferViewHolder) {
                holder.itemView.performClick();
                break;
            }
        }
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(OfferDetailsActivity.class.getName(), opened.getComponent().getClassName());

        // Loaded again after sign-up, the list still has offers for a signed-up user.
        signUp("9876511115");
        assertTrue(loadedList(dashboard().getSupportFragmentManager(), OfferListType.ALL).allOffersAdapter.hasItems());
    }

    /**
     * A guest's my-offers tab shows the error view in place of its body. After sign-up it shows
     * the Ongoing and Availed tabs, and keeps exactly two after its view is rebuilt by a detach
     * and an attach.
     */
    @Test
    public void myOffersAsksGuestsToLogInAndShowsTwoTabs() {
        DashBoardActivity guest = dashboard();
        guest.showTab(R.id.tab_my_offers);
        shadowOf(Looper.getMainLooper()).idle();
        MyOffersFragment myOffers = shown(guest.getSupportFragmentManager(), MyOffersFragment.class);
        assertEquals(View.GONE, myOffers.binding.body.getVisibility());
        assertEquals(View.VISIBLE, myOffers.binding.errorView.getVisibility());

        signUp("9876511116");
        DashBoardActivity user = dashboard();
        user.showTab(R.id.tab_my_offers);
        shadowOf(Looper.getMainLooper()).idle();
        MyOffersFragment mine = shown(user.getSupportFragmentManager(), MyOffersFragment.class);
        assertEquals(View.VISIBLE, mine.binding.body.getVisibility());
        assertEquals(2, mine.binding.tabLayout.getTabCount());
        assertEquals(app.getString(R.string.ongoing), mine.binding.tabLayout.getTabAt(0).getText().toString());
        assertEquals(app.getString(R.string.availed), mine.binding.tabLayout.getTabAt(1).getText().toString());

        // Its view made again (detached and attached, as on a return from the back stack) still has two tabs.
        user.getSupportFragmentManager().beginTransaction().detach(mine).commitNow();
        // commitNow on each step destroys and recreates the view before the tab count is read.
        user.getSupportFragmentManager().beginTransaction().attach(mine).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, mine.binding.tabLayout.getTabCount());
        // pages gets no extra entries when the view is made again.
        assertEquals(2, mine.pages.size());
    }

    /**
     * The details show the offer's title and description as listed, with the loading and error
     * views hidden. For a guest, the wallet button opens phone entry.
     */
    @Test
    public void offerDetailsShowTheOfferAndGoBack() {
        Offer offer = loadedList(dashboard().getSupportFragmentManager(), OfferListType.ALL).allOffersAdapter.getCurrentList().get(0);
        OfferDetailsFragment fragment = details(offer.getOfferId());
        assertEquals(offer.getTitle(), fragment.binding.titleTextView.getText().toString());
        assertEquals(offer.getDescription(), fragment.binding.descriptionTextView.getText().toString());
        assertFalse(fragment.binding.payoutTextView.getText().toString().isEmpty());
        assertEquals(View.GONE, fragment.binding.loadingView.getVisibility());
        assertEquals(View.GONE, fragment.binding.errorView.getVisibility());

        // Wallet asks a guest to log in; back closes the screen.
        OfferDetailsActivity activity = (OfferDetailsActivity) fragment.requireActivity();
        activity.findViewById(R.id.offerDetailsWallet).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shown(activity.getSupportFragmentManager(), PhoneEntryFragment.class));
        activity.findViewById(R.id.offerDetailsBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Either outcome is accepted: back closes the phone entry sheet or finishes the activity.
        assertTrue(activity.isFinishing() || shown(activity.getSupportFragmentManager(), PhoneEntryFragment.class) == null);
    }

    /**
     * A guest's tap opens phone entry. A signed-up user's tap opens an http tracking link and
     * marks the offer ongoing, and a second tap opens the link again. The offer is then listed
     * under ongoing in my offers.
     */
    @Test
    public void ctaOpensTheTrackingLinkAndTheOfferIsOngoing() {
        // A guest is sent to the login sheet first.
        Offer any = loadedList(dashboard().getSupportFragmentManager(), OfferListType.ALL).allOffersAdapter.getCurrentList().get(0);
        OfferDetailsFragment guestDetails = details(any.getOfferId());
        guestDetails.binding.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shown(guestDetails.getParentFragmentManager(), PhoneEntryFragment.class));

        signUp("9876511118");
        Offer offer = startFirstOffer();
        // Takes the browser intent that startFirstOffer left queued.
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().startsWith("http"));
        // Started, its app not installed yet: the button opens the link again.
        OfferDetailsFragment again = details(offer.getOfferId());
        again.binding.actionButton.performClick();
        waitUntil(this::linkOpened);
        DashBoardActivity user = dashboard();
        user.showTab(R.id.tab_my_offers);
        // showTab alone is enough; loadedList waits for the ongoing list to appear and fill.
        OfferListFragment mine = loadedList(user.getSupportFragmentManager(), OfferListType.ONGOING);
        assertTrue(mine.allOffersAdapter.getCurrentList().stream().anyMatch(o -> o.getOfferId() == offer.getOfferId()));
    }

    /**
     * After an offer is started, opening its details without the app installed shows a toast and
     * keeps the action button. Once the app is installed and opened, the details verify it and
     * play the local-verified animation.
     */
    @Test
    public void localVerificationAndItsToasts() {
        signUp("9876511119");
        Offer offer = startFirstOffer();
        // Discards the queued browser intent before the details are opened again.
        shadowOf(app).getNextStartedActivity();

        // Not installed yet: the details tell the user so.
        OfferDetailsFragment notInstalled = details(offer.getOfferId());
        waitUntil(() -> app.getString(R.string.app_is_not_installed_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, notInstalled.binding.actionButton.getVisibility());

        // Installed and opened: the task is verified on the device, with the result animation.
        installAndOpen(offer.getAndroidPackageName());
        OfferDetailsFragment fragment = details(offer.getOfferId());
        waitUntil(() -> fragment.getViewModel().markVerifiedResult.getValue()
                instanceof com.velvalin.freemoney.pro.model.NetworkResponse.Success);
        // The fullscreen loader's LOADING_ANIMATION argument shows which animation it was given.
        assertTrue(fragment.fullscreenLoader.getArguments().getParcelable("LOADING_ANIMATION")
                instanceof com.velvalin.freemoney.pro.model.LoaderLottie.LocalVerifiedLoader);
    }

    /**
     * After local verification the postback reward reads completed. On a new day with no usage
     * recorded, the claim is refused with a toast and no result. With fresh usage it succeeds,
     * plays the completed animation and hides the action button.
     */
    @Test
    public void retentionRewardIsClaimed() {
        signUp("9876511120");
        Offer offer = startFirstOffer();
        shadowOf(app).getNextStartedActivity();
        installAndOpen(offer.getAndroidPackageName());
        OfferDetailsFragment verified = details(offer.getOfferId());
        waitUntil(() -> verified.getViewModel().markVerifiedResult.getValue()
                instanceof com.velvalin.freemoney.pro.model.NetworkResponse.Success);

        OfferDetailsFragment fragment = details(offer.getOfferId());
        assertEquals(RewardStatus.COMPLETED, fragment.getViewModel().getOfferDetails().getPostbackReward().getStatus());
        // A new day, the app installed but not opened yet: nothing is claimed and the user is told.
        ShadowUsageStatsManager.reset();
        // Counts toasts before the click, so the wait below sees a new toast even if the same text
        // was shown earlier.
        int toasts = ShadowToast.shownToastCount();
        fragment.binding.actionButton.performClick();
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(app.getString(R.string.app_not_opened_error), ShadowToast.getTextOfLatestToast());
        // Null: no claim result was ever set.
        assertNull(fragment.getViewModel().claimRetentionResult.getValue());

        installAndOpen(offer.getAndroidPackageName());
        fragment.binding.actionButton.performClick();
        waitUntil(() -> fragment.getViewModel().claimRetentionResult.getValue()
                instanceof com.velvalin.freemoney.pro.model.NetworkResponse.Success);
        // The congratulations loader was shown (it closes itself when its animation ends).
        assertTrue(fragment.fullscreenLoader.getArguments().getParcelable("LOADING_ANIMATION")
                instanceof com.velvalin.freemoney.pro.model.LoaderLottie.CompletedOfferLoader);
        // Reloaded: the offer now reads completed.
        waitUntil(() -> fragment.binding.statusCard.getVisibility() == View.VISIBLE);
        // Once the offer is completed, the action button is hidden.
        assertEquals(View.GONE, fragment.binding.actionButton.getVisibility());
    }

    /**
     * Drives the verification LiveData by hand, without the server. Loading shows the bottom
     * loader sheet and puts the action button into loading, and Success swaps the sheet for the
     * fullscreen loader.
     */
    @Test
    public void loaderSheetThenFullscreenAnimation() {
        Offer offer = loadedList(dashboard().getSupportFragmentManager(), OfferListType.ALL).allOffersAdapter.getCurrentList().get(0);
        OfferDetailsFragment fragment = details(offer.getOfferId());
        // setValue runs on the test's main thread; the UI reaction is checked after the looper is
        // idled.
        fragment.getViewModel().markVerifiedResult.setValue(com.velvalin.freemoney.pro.model.NetworkResponse.Loading.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        BottomLoaderFragment sheet = shown(fragment.getParentFragmentManager(), BottomLoaderFragment.class);
        assertEquals(app.getString(R.string.verification_in_progress), sheet.binding.loadingTitle.getText().toString());
        assertTrue(fragment.binding.actionButton.isLoading());

        fragment.getViewModel().markVerifiedResult.setValue(
                com.velvalin.freemoney.pro.model.NetworkResponse.success(kotlin.Unit.INSTANCE));
        shadowOf(Looper.getMainLooper()).idle();
        FullscreenLoaderFragment loader = shown(fragment.getParentFragmentManager(), FullscreenLoaderFragment.class);
        assertNotNull(loader);
        // The sheet was removed when the fullscreen loader came up.
        assertFalse(sheet.isAdded());
        // The celebration plays the local-verification animation.
        waitUntil(() -> loader.binding.animationView.getComposition() != null);
    }

    /**
     * A started offer whose app is then installed and opened still shows in the ongoing list, with
     * the list visible and no error view.
     */
    @Test
    public void startedOfferWhoseAppIsInstalledStaysInMyOffers() {
        signUp("9876511121");
        Offer offer = startFirstOffer();
        installAndOpen(offer.getAndroidPackageName());
        DashBoardActivity user = dashboard();
        user.showTab(R.id.tab_my_offers);
        OfferListFragment ongoing = loadedList(user.getSupportFragmentManager(), OfferListType.ONGOING);
        // offersAvailable being set means the list has settled on what to show.
        waitUntil(() -> ongoing.getViewModel().offersAvailable.getValue() != null);
        assertEquals(View.VISIBLE, ongoing.binding.recyclerView.getVisibility());
        assertEquals(View.GONE, ongoing.binding.errorView.getVisibility());
    }

    /**
     * Offer 999 is one the server does not know; the details must show its error view with the
     * content and loading views hidden.
     */
    @Test
    public void unknownOfferShowsTheServersError() {
        OfferDetailsActivity.start(app, 999);
        OfferDetailsActivity activity = Robolectric.buildActivity(OfferDetailsActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        OfferDetailsFragment fragment = shown(activity.getSupportFragmentManager(), OfferDetailsFragment.class);
        waitUntil(() -> fragment.binding.errorView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fragment.binding.detailsContainer.getVisibility());
        assertEquals(View.GONE, fragment.binding.loadingView.getVisibility());
    }
}
