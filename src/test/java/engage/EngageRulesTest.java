/*
 * Robolectric tests for two edge cases of the daily check-in sheets, each shown as a dialog over a
 * plain AppCompatActivity host. setUp installs the androidx startup InitializationProvider under
 * the app's authority so that the app's initializers run before any sheet is built. tearDown stops
 * the global Koin context, since starting Koin while it is already running throws, and the next
 * test would otherwise fail in setUp. One test shows the congrats sheet for a status with no
 * streaks. The other sends a network error without text through DailyRewardStatusObserver.
 */
package engage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.startup.InitializationProvider;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.model.DailyRewardStatusModel;
import com.velvalin.freemoney.pro.model.ErrorResponse;
import com.velvalin.freemoney.pro.model.NetworkResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.dailyreward.DailyCheckinRewardsFragment;
import app.dailyreward.DailyRewardCongratsFragment;
import app.dailyreward.DailyRewardStatusObserver;
import app.util.AppUtils;
import kotlin.Pair;

/** Rules of the daily check-in sheets that the screen tests don't reach. */
@RunWith(RobolectricTestRunner.class)
public class EngageRulesTest {

    @Before
    public void setUp() {
        // The authority has to match the one the provider is registered under, or the initializers
        // would not be found.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.approx.white.digicoinz.androidx-startup");
    }

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aStatusWithoutStreaksShowsTheRewardSheetWithoutAPayout() {
        // A bare AppCompatActivity hosts the sheets, so no app screen logic runs around them.
        FragmentActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DailyRewardCongratsFragment sheet = new DailyRewardCongratsFragment();
        // The empty list gives a status without any streak entries.
        sheet.setArguments(BundleKt.bundleOf(new Pair<>("DAILY_REWARD",
                new DailyRewardStatusModel(0L, 3, false, Collections.emptyList()))));
        sheet.show(host.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        // The expected title is whatever formatAmount makes of null, which shows the sheet formats
        // a missing payout instead of failing.
        assertEquals(AppUtils.formatAmount(null), sheet.binding.title.getText().toString());
    }

    @Test
    public void aNetworkErrorWithoutTextShowsTheGenericMessage() {
        FragmentActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DailyCheckinRewardsFragment calendar = new DailyCheckinRewardsFragment();
        calendar.show(host.getSupportFragmentManager(), null);
        // Idling lets the dialog create its view, so the binding exists before the observer writes
        // to it.
        shadowOf(Looper.getMainLooper()).idle();
        // The ErrorResponse carries no message, so the observer has no server text to show and
        // must fall back.
        new DailyRewardStatusObserver(calendar, 1).onChanged(new NetworkResponse.NetworkError<>(500, new ErrorResponse(null)));
        android.widget.TextView description = calendar.binding.errorView.findViewById(R.id.error_view_description);
        // The fallback is the same generic string the other screens use for failures.
        assertEquals(host.getString(R.string.something_went_wrong), description.getText().toString());
    }
}
