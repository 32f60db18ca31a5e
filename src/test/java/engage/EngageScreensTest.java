/*
 * Drives the engagement screens end to end under Robolectric against the stub server. Each test
 * builds a real activity or dialog, waits for its fragment and taps its views, then checks both
 * the screen state and what changed on the server, such as the wallet balance or the usage-basket
 * count. Setup gives the app a network with internet, usage access denied and a running server.
 * StandIn signs a new user up when a test needs one, and Koin is stopped after every test. Started
 * activities are read from the shadow application's queue, so tests clear it before the tap whose
 * intent they check.
 */
package engage;

import static app.verification.SignInSteps.endRefreshAnimation;
import static app.verification.SignInSteps.holdServer;
import static app.verification.SignInSteps.pullDown;
import static app.verification.SignInSteps.waitFor;
import static app.verification.SignInSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import com.approx.white.digicoinz.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velvalin.freemoney.pro.model.DailyRewardStatusModel;
import com.velvalin.freemoney.pro.model.DailyTaskCtaAction;
import com.velvalin.freemoney.pro.model.DailyTaskModelItem;
import com.velvalin.freemoney.pro.model.NetworkResponse;
import com.velvalin.freemoney.pro.ui.appusage.activity.AppUsageActivity;
import com.velvalin.freemoney.pro.ui.dailytask.activity.DailyTaskActivity;
import com.velvalin.freemoney.pro.ui.news.activity.NewsActivity;
import com.velvalin.freemoney.pro.ui.permission.AppUsagePermissionsActivity;
import com.velvalin.freemoney.pro.ui.roulette.activity.RouletteActivity;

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
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import app.dailyreward.DailyCheckinRewardsFragment;
import app.dailyreward.DailyRewardCongratsFragment;
import app.dailyreward.DailyRewardStatusFragment;
import app.dailytasks.DailyTasksFragment;
import app.roulette.RouletteFragment;
import app.roulette.RouletteRewardFragment;
import app.usage.AppUsageFragment;
import app.util.UserSession;
import news.NewsFragment;
import news.NewsPageFragment;
import news.NewsResponseObserver;
import rewards.RewardsFragment;
import server.StubServer;

/** Daily check-in, daily tasks, Spin & Win, news, games and app usage through their screens. */
@RunWith(RobolectricTestRunner.class)
public class EngageScreensTest {

    /**
     * The Robolectric application shared by setup and the helpers; its shadow records started
     * activities and holds the stubbed system services.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Creates the androidx startup provider so the app's initializers have run before any
        // screen is built.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.approx.white.digicoinz.androidx-startup");
        // Registers the active network with the internet capability, so code reading the active
        // network's capabilities sees a connection.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        // Usage access starts denied, as on a device.
        shadowOf(app.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        // StandIn.start only starts StubServer; every test talks to it, including the news and
        // games ones that never log in.
        StandIn.start();
    }

    @After
    public void tearDown() {
        // Stops the global Koin context the app started, so the next test's application can start
        // it again; Koin refuses a second start while one is running.
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * A new user has an unclaimed check-in, so the status sheet leads straight to the
     * congratulations sheet. Claiming raises the server balance, and reopening the status then
     * shows the calendar. Reusing the same status model for a second claim must come back as a
     * network error.
     */
    @Test
    public void claimsTodaysCheckInOnce() {
        StandIn.logIn();
        // Read from the server before the claim, so the increase can be checked without knowing
        // the reward amount.
        double before = balance();
        // A bare AppCompatActivity is enough to host the dialog fragments shown below.
        FragmentActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new DailyRewardStatusFragment().show(host.getSupportFragmentManager(), null);
        DailyRewardCongratsFragment congrats = waitFor(host.getSupportFragmentManager(), DailyRewardCongratsFragment.class);
        assertTrue(congrats.binding.title.getText().length() > 0);

        congrats.binding.btnClaimReward.performClick();
        // Polls the claim's LiveData until it reaches Success, since the answer arrives from the
        // server asynchronously rather than within one looper pass.
        waitUntil(() -> congrats.getViewModel().claimResultLiveData.getValue() instanceof NetworkResponse.Success);
        assertTrue(balance() > before);

        // The streak advanced: the status now opens the calendar with the next-reward countdown.
        DailyRewardStatusFragment statusSheet = new DailyRewardStatusFragment();
        statusSheet.show(host.getSupportFragmentManager(), null);
        DailyCheckinRewardsFragment calendar = waitFor(host.getSupportFragmentManager(), DailyCheckinRewardsFragment.class);
        // The status the calendar was opened with; it is reused below as the argument of the
        // second claim.
        DailyRewardStatusModel status = calendar.getViewModel().dailyStatus;
        assertTrue(status.getNextRewardTimeLeft() > 0);
        // The calendar's days come with the status the sheet fetches.
        waitUntil(() -> !calendar.adapter.items.isEmpty() && calendar.adapter.items.get(0).isDone());
        waitUntil(() -> calendar.binding.tvNextRewardTimeValue.getVisibility() == View.VISIBLE);
        // The status sheet closed when it opened the calendar: its own countdown stopped with it.
        String left = statusSheet.getViewModel().messageLiveData.getValue();
        // Three seconds of main-looper time: a running countdown would have changed the message in
        // that span, so an equal value shows it stopped.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals(left, statusSheet.getViewModel().messageLiveData.getValue());

        // A second claim today is refused.
        DailyRewardCongratsFragment again = new DailyRewardCongratsFragment();
        // Passes the same status under the DAILY_REWARD key, so the sheet tries to claim today's
        // reward again.
        again.setArguments(BundleKt.bundleOf(new Pair<>("DAILY_REWARD", status)));
        again.show(host.getSupportFragmentManager(), null);
        // Runs pending main-thread work so the dialog's view and binding exist before its button
        // is clicked.
        idle();
        again.binding.btnClaimReward.performClick();
        waitUntil(() -> again.getViewModel().claimResultLiveData.getValue() instanceof NetworkResponse.NetworkError);
    }

    /**
     * With offer 101 completed, its retention reward is one of the three listed tasks. The Spin &
     * Win task must open the wheel. The claim task first asks for usage access and, once access is
     * granted, is claimed and leaves two rows.
     */
    @Test
    public void listsAndVerifiesADailyTask() {
        StandIn.logIn();
        StandIn.completeOffer101();
        DailyTaskActivity activity = Robolectric.buildActivity(DailyTaskActivity.class).setup().get();
        DailyTasksFragment fragment = waitFor(activity.getSupportFragmentManager(), DailyTasksFragment.class);
        // Three rows and no loading row means the first page has fully arrived.
        waitUntil(() -> fragment.dailyTaskAdapter.getItemCount() == 3 && !fragment.dailyTaskAdapter.isLoadingItemAdded);
        assertEquals(View.VISIBLE, fragment.binding.dailyTasksRecyclerView.getVisibility());

        // The Spin & Win task jumps to the wheel.
        clearStarted();
        clickTask(fragment, task(fragment, DailyTaskCtaAction.SPIN_WHEEL));
        assertEquals(RouletteActivity.class.getName(), startedActivity().getComponent().getClassName());

        // The app's retention reward: without usage access the task asks for it, with the app used today it is claimed.
        DailyTaskModelItem claim = task(fragment, DailyTaskCtaAction.CLAIM);
        clickTask(fragment, claim);
        // Idles the main looper so work the click posted has run before the started-activity queue
        // is read.
        idle();
        assertEquals(AppUsagePermissionsActivity.class.getName(), startedActivity().getComponent().getClassName());
        // Grants access and records today's use of the claim's own package, so the second click
        // can pass both conditions.
        grantUsageAccess(claim.getAndroidPackageName());
        clickTask(fragment, claim);
        waitUntil(() -> fragment.getViewModel().claimResult.getValue() instanceof NetworkResponse.Success);
        waitUntil(() -> fragment.dailyTaskAdapter.getItemCount() == 2);
        // The claimed task was the last row: its row goes at once and the list still scrolls.
        RecyclerView list = fragment.binding.dailyTasksRecyclerView;
        waitUntil(() -> list.getLayoutManager().getChildCount() == 2);
        // Scrolls down and back so the layout rebinds after the removal; the child count must stay
        // at two.
        list.scrollBy(0, 100);
        list.scrollBy(0, -100);
        idle();
        assertEquals(2, list.getLayoutManager().getChildCount());
    }

    /**
     * Pads the server's task list to thirteen, so the list loads a page of ten, shows a loading
     * row while the second page is held back, then appends three. The added tasks are removed in
     * the finally block, so later tests see the original list.
     */
    @Test
    public void theNextPageOfTasksJoinsTheList() throws Exception {
        StandIn.logIn();
        // 13 open tasks: a page of 10, then one of 3.
        JsonArray tasks = StandIn.dailyTasks();
        // The original size, which the finally block cuts the list back to.
        int listed = tasks.size();
        for (int i = 0; i < 10; i++) {
            // Copies the first task so each new one has the same shape, changing only the id and
            // title; "More 9" is added last and so must end up as the last row.
            JsonObject task = tasks.get(0).getAsJsonObject().deepCopy();
            task.addProperty("taskId", "task-more-" + i);
            task.addProperty("title", "More " + i);
            tasks.add(task);
        }
        try {
            DailyTaskActivity activity = Robolectric.buildActivity(DailyTaskActivity.class).setup().get();
            DailyTasksFragment fragment = waitFor(activity.getSupportFragmentManager(), DailyTasksFragment.class);
            waitUntil(() -> fragment.dailyTaskAdapter.getItemCount() == 10);
            // Scrolled to the end, the loading row shows under the held rows while page 2 loads.
            CountDownLatch answer = holdServer();
            RecyclerView list = fragment.binding.dailyTasksRecyclerView;
            // Row 9 is the last of page one; reaching it is what adds the loading row.
            list.scrollToPosition(9);
            waitUntil(() -> fragment.dailyTaskAdapter.isLoadingItemAdded);
            // Position 10 is the loading row; it must actually be laid out, not only counted by
            // the adapter.
            list.scrollToPosition(10);
            waitUntil(() -> list.getLayoutManager().findViewByPosition(10) != null);
            answer.countDown();
            // Waits until the view model's page has moved to 3 and the loading row is gone; then
            // both pages, 10 + 3 = 13 rows, are in the adapter.
            waitUntil(() -> fragment.getViewModel().getPage() == 3 && !fragment.dailyTaskAdapter.isLoadingItemAdded);
            assertEquals(13, fragment.dailyTaskAdapter.getItemCount());
            list.scrollToPosition(12);
            idle();
            TextView last = list.getLayoutManager().findViewByPosition(12).findViewById(R.id.tvTaskTitle);
            assertEquals("More 9", last.getText().toString());
        } finally {
            // Removes entries at the old end index until the original size is back, e.g. 13 down
            // to 3. The array is the server's live data.
            while (tasks.size() > listed) {
                tasks.remove(listed);
            }
        }
    }

    /**
     * Opens the wheel through RouletteActivity.start, then builds the activity from the intent
     * that call started, so whatever the intent carries reaches the screen.
     */
    @Test
    public void spinsTheWheelAndShowsTheResult() {
        StandIn.logIn();
        StandIn.completeOffer101();
        double before = balance();
        FragmentActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RouletteActivity.start(host);
        Intent intent = startedActivity();
        RouletteActivity activity = Robolectric.buildActivity(RouletteActivity.class, intent).setup().get();
        RouletteFragment fragment = waitFor(activity.getSupportFragmentManager(), RouletteFragment.class);
        waitUntil(() -> fragment.binding.body.getVisibility() == View.VISIBLE);
        assertTrue(fragment.binding.tvSpinCost.getText().length() > 0);

        // The result sheet carries the amount won as an argument, which is read back below rather
        // than predicted.
        fragment.binding.btnSpinTheWheel.performClick();
        RouletteRewardFragment result = waitFor(activity.getSupportFragmentManager(), RouletteRewardFragment.class);
        assertTrue(result.binding.youWonTitle.getText().length() > 0);
        // The spin costs 10 coins (data.json) and credits what the sheet shows, which may be 10 too.
        double won = result.requireArguments().getDouble("SPIN_REWARD_IN_VELVALIN");
        // Exact to a delta of 0: e.g. 100 before, 10 spent and 25 won must leave 125.
        assertEquals(before - 10 + won, balance(), 0);
    }

    /**
     * Pages through the first two of the five news categories to their end and checks each keeps
     * its items, four and one. It then taps the first article and expects the article's URL as the
     * started intent's data.
     */
    @Test
    public void pagesNewsInTwoCategories() {
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        NewsFragment news = waitFor(activity.getSupportFragmentManager(), NewsFragment.class);
        assertEquals(5, news.binding.tabLayout.getTabCount());
        for (int tab = 0; tab < 2; tab++) {
            // Switching without animation makes the pager settle at once, so that tab's page
            // fragment is created.
            news.binding.viewPager.setCurrentItem(tab, false);
            // fragments is indexed like the tabs, so entry tab is that category's page.
            NewsPageFragment page = (NewsPageFragment) news.fragments.get(tab);
            waitUntil(() -> page.mAdapter != null && page.mAdapter.getItemCount() > 0);
            // Reading to the last item asks for the next page, which is past the end: paging stops, the news stays.
            page.binding.viewPagerNews.setCurrentItem(page.mAdapter.getItemCount() - 1, false);
            waitUntil(() -> page.paginationScrollListener.endReached && !page.mAdapter.isLoadingAdded);
            assertEquals(View.VISIBLE, page.binding.viewPagerNews.getVisibility());
        }
        assertEquals(4, ((NewsPageFragment) news.fragments.get(0)).mAdapter.getItemCount());
        assertEquals(1, ((NewsPageFragment) news.fragments.get(1)).mAdapter.getItemCount());
        NewsPageFragment first = (NewsPageFragment) news.fragments.get(0);
        clearStarted();
        // Creates and binds a holder by hand for item 0, so the click does not depend on the pager
        // having laid that row out.
        RecyclerView.ViewHolder holder = first.mAdapter.onCreateViewHolder(first.binding.viewPagerNews, 0);
        first.mAdapter.onBindViewHolder(holder, 0);
        holder.itemView.performClick();
        assertEquals(first.mAdapter.items.get(0).getUrl(), startedActivity().getDataString());
    }

    /**
     * Records each news answer together with whether the loading view showed. A failed pull and a
     * retry must each give exactly one Loading and one result.
     */
    @Test
    public void aNewsPullOrRetryAsksForTheFirstPageOnce() throws Exception {
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        NewsFragment news = waitFor(activity.getSupportFragmentManager(), NewsFragment.class);
        NewsPageFragment all = (NewsPageFragment) news.fragments.get(0);
        waitUntil(() -> all.mAdapter != null && all.mAdapter.getItemCount() == 4);
        // Each answer as the page took it: its type, and whether the loading view then shows.
        List<String> answers = new ArrayList<>();
        // Records at delivery time, so the loading flag reflects the view as that answer was
        // handled.
        all.getViewModel().newsResponse.observeForever(answer -> answers.add(answer.getClass().getSimpleName()
                + (all.binding.loadingView.getVisibility() == View.VISIBLE ? " loading" : "")));
        // observeForever hands over the current value at once; clearing drops that earlier answer
        // so only new ones are compared.
        answers.clear();

        // A pull with the server down shows "Fetching news" and then the error with Retry, from one request.
        StubServer.stop();
        // Calls the page's refresh handler directly with the server stopped, so its request fails.
        new NewsResponseObserver(all, 0).onRefresh();
        waitUntil(() -> all.binding.errorView.getVisibility() == View.VISIBLE);
        // Gives any second, duplicate request time to deliver its answers before the list is
        // compared.
        settle();
        assertEquals(Arrays.asList("Loading loading", "NetworkError"), answers);
        TextView title = all.binding.loadingView.findViewById(R.id.loading_title);
        assertEquals(app.getString(R.string.fetching_news), title.getText().toString());

        // Retry with the server back shows each article once.
        StubServer.start();
        answers.clear();
        // Clicked with the server started again, so this request succeeds.
        all.binding.errorView.findViewById(R.id.error_view_button).performClick();
        waitUntil(() -> all.mAdapter.getItemCount() > 0);
        settle();
        assertEquals(Arrays.asList("Loading loading", "Success"), answers);
        // Four articles, the same as the first load: the retry replaced the list rather than
        // adding to it.
        assertEquals(4, all.mAdapter.getItemCount());
    }

    /**
     * The news fragment itself survives a replace on the back stack; only its view is destroyed
     * and made again, and the tabs and pager must then still hold five categories.
     */
    @Test
    public void backFromAnotherScreenKeepsOneNewsPagePerCategory() {
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        NewsFragment news = waitFor(activity.getSupportFragmentManager(), NewsFragment.class);
        // Another screen over the news destroys its view; back builds it again.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, new Fragment()).addToBackStack(null).commit();
        // Lets the replace commit and the news view be destroyed before popping back.
        idle();
        activity.getSupportFragmentManager().popBackStack();
        // The same fragment instance gets a new view; waiting on getView covers the pop, which
        // runs asynchronously.
        waitUntil(() -> news.getView() != null);
        assertEquals(5, news.binding.tabLayout.getTabCount());
        assertEquals(5, news.binding.viewPager.getAdapter().getItemCount());
    }

    /**
     * Each of the four game rows opens the URL from its string resource, in list order.
     */
    @Test
    public void gamesOpenTheirUrls() {
        FragmentActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RewardsFragment games = new RewardsFragment();
        games.show(host.getSupportFragmentManager(), null);
        idle();
        // The games list is looked up by id in the dialog's view.
        RecyclerView list = games.requireView().findViewById(R.id.gamesRecyclerView);
        assertEquals(4, list.getAdapter().getItemCount());
        String[] urls = {app.getString(R.string.game_tower_twist_url), app.getString(R.string.game_enchanted_waters_url),
                app.getString(R.string.game_candy_fiesta_url), app.getString(R.string.game_play_quiz_url)};
        for (int i = 0; i < 4; i++) {
            // Creates a holder with the same view type for each row and binds it to row i; the raw
            // cast lets a holder typed as RecyclerView.ViewHolder be bound through the adapter's
            // wildcard type.
            RecyclerView.ViewHolder holder = list.getAdapter().onCreateViewHolder(list, 1);
            ((RecyclerView.Adapter) list.getAdapter()).onBindViewHolder(holder, i);
            holder.itemView.performClick();
            assertEquals(urls[i], startedActivity().getDataString());
        }
    }

    /**
     * Without access the screen shows the permission layout, and its Allow button opens the
     * usage-access settings. After access is granted and the activity resumed, as on a return from
     * settings, apps are listed and the usage basket reaches the server.
     */
    @Test
    public void listsAppUsageAfterAccessAndUploadsTheBasket() {
        StandIn.logIn();
        ActivityController<AppUsageActivity> controller = Robolectric.buildActivity(AppUsageActivity.class).setup();
        AppUsageActivity activity = controller.get();
        AppUsageFragment fragment = waitFor(activity.getSupportFragmentManager(), AppUsageFragment.class);
        // Idles so the access check's result is shown before the layout is checked.
        idle();
        assertEquals(View.VISIBLE, fragment.binding.appUsagePermissionLayout.getVisibility());
        clearStarted();
        activity.findViewById(R.id.btnAllow).performClick();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, startedActivity().getAction());

        grantUsageAccess("com.example.game");
        // Pausing and resuming is what a return from the settings screen does; the fragment then
        // sees the granted access.
        controller.pause().resume();
        waitUntil(() -> fragment.adapter.getItemCount() > 0);
        assertEquals(View.VISIBLE, fragment.binding.swipeRefreshLayout.getVisibility());
        // Reads the server's stored basket count, which rises only once the app has uploaded its
        // basket.
        waitUntil(() -> StandIn.basketApps() > 0);
    }

    /**
     * With access granted from the start, a pull-to-refresh reloads the list. The LiveData must go
     * through exactly Loading then Success, and the refresh spinner must stop.
     */
    @Test
    public void aPullWithAccessGrantedReloadsTheAppUsageList() throws Exception {
        grantUsageAccess("com.example.game");
        AppUsageActivity activity = Robolectric.buildActivity(AppUsageActivity.class).setup().get();
        AppUsageFragment fragment = waitFor(activity.getSupportFragmentManager(), AppUsageFragment.class);
        waitUntil(() -> fragment.adapter.getItemCount() > 0);
        List<String> answers = new ArrayList<>();
        fragment.getViewModel().appUsageLiveData.observeForever(answer -> answers.add(answer.getClass().getSimpleName()));
        // Drops the value observeForever delivered on registering.
        answers.clear();

        pullDown(fragment.binding.appUsageRecyclerView);
        endRefreshAnimation(fragment.binding.swipeRefreshLayout);
        waitUntil(() -> answers.contains("Success"));
        assertEquals(Arrays.asList("Loading", "Success"), answers);
        assertFalse(fragment.binding.swipeRefreshLayout.isRefreshing());
    }

    // --- helpers ---

    private static DailyTaskModelItem task(DailyTasksFragment fragment, DailyTaskCtaAction action) {
        // Returns the first row whose CTA action matches, and fails with the action's name when
        // none does.
        for (DailyTaskModelItem item : fragment.dailyTaskAdapter.items) {
            if (item.getCtaAction() == action) {
                return item;
            }
        }
        throw new AssertionError("no " + action + " task");
    }

    private static void clickTask(DailyTasksFragment fragment, DailyTaskModelItem task) {
        // Binds a new holder to the task's row index and clicks its CTA button, so rows off screen
        // can be clicked too. The task must come from the adapter's own items, as indexOf
        // otherwise gives -1.
        int position = fragment.dailyTaskAdapter.items.indexOf(task);
        RecyclerView.ViewHolder holder = fragment.dailyTaskAdapter.onCreateViewHolder(fragment.binding.dailyTasksRecyclerView, 0);
        fragment.dailyTaskAdapter.onBindViewHolder(holder, position);
        holder.itemView.findViewById(R.id.btnTaskCta).performClick();
    }

    /** Usage access, the package installed and opened today. */
    private void grantUsageAccess(String packageName) {
        // Allows the usage-stats op for this app's own uid and package.
        shadowOf(app.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // An ApplicationInfo is attached so code reading the installed package's application info
        // gets one.
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
        // A usage record covering the last minute: first seen 60 seconds ago, used just now, 60
        // seconds in the foreground.
        UsageStats stats = ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                .setPackageName(packageName)
                .setFirstTimeStamp(System.currentTimeMillis() - 60_000L)
                .setLastTimeStamp(System.currentTimeMillis())
                .setLastTimeUsed(System.currentTimeMillis())
                .setTotalTimeInForeground(60_000L)
                .build();
        ShadowUsageStatsManager usage = shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE));
        // Registered for both the daily and the best-fit interval, so a query with either one
        // finds today's use.
        usage.addUsageStats(UsageStatsManager.INTERVAL_DAILY, stats);
        usage.addUsageStats(UsageStatsManager.INTERVAL_BEST, stats);
    }

    private void clearStarted() {
        shadowOf(app).clearNextStartedActivities();
    }

    private Intent startedActivity() {
        // Removes and returns the next started intent; null when nothing was started.
        return shadowOf(app).getNextStartedActivity();
    }

    private static double balance() {
        return StandIn.balance();
    }

    private static void idle() {
        // Runs every main-looper task that is due now, without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Gives a second answer, if one was asked for, the time to come. */
    private static void settle() throws InterruptedException {
        // Real time for background threads to finish a request, then a second of looper time to
        // deliver what they posted.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }
}
