/*
 * Exercises CallbackDispatcher through four constructor shapes, each wrapping a different library
 * callback. The shapes are: removing uploaded events and counting dropped ones on an Uploader,
 * passing one provider to two deferred handlers, completing a task source from a send callback,
 * and writing a fetch outcome into remote config metadata preferences. Each test builds a
 * dispatcher, fires it through execute, handle, onSchedule or then, and reads the state left
 * behind. No state is shared between tests apart from the Robolectric application.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import q4.LogEventDropped;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallbackDispatcherLibraryKindsTest {

    @Test
    public void uploadedEventsLeaveTheStoreAndInvalidPayloadsAreCounted() {
        Uploader uploader = new Uploader();
        // The store starts with three pending ids, so removing two of them must leave exactly the
        // middle one, in its place.
        uploader.eventStore.pending.addAll(Arrays.asList("e1", "e2", "e3"));
        // The cast to raw Iterable picks the constructor overload that removes the listed ids from
        // the event store.
        new CallbackDispatcher(uploader, (Iterable) Arrays.asList("e1", "e3")).execute();
        assertEquals(Collections.singletonList("e2"), uploader.eventStore.pending);
        java.util.Map<String, Integer> dropped = new java.util.LinkedHashMap<>();
        dropped.put("ads", 2);
        dropped.put("logs", 1);
        // A map argument picks the other path, which adds each count to its source as an
        // INVALID_PAYLOD drop.
        new CallbackDispatcher(uploader, dropped).execute();
        new CallbackDispatcher(uploader, dropped).execute();
        // Two executions double each count: ads 2 + 2 = 4 and logs 1 + 1 = 2, keyed in
        // clientHealthMetricsStore.dropped as source, a slash and the reason name.
        assertEquals(Long.valueOf(4), uploader.clientHealthMetricsStore.dropped.get("ads/" + LogEventDropped.Reason.INVALID_PAYLOD.name()));
        assertEquals(Long.valueOf(2), uploader.clientHealthMetricsStore.dropped.get("logs/" + LogEventDropped.Reason.INVALID_PAYLOD.name()));
    }

    @Test
    public void providerReachesBothHandlersInOrder() {
        List<String> calls = new ArrayList<>();
        g9.Provider<Object> provider = () -> "value";
        // Both handlers get the same provider, and the list order shows that the first constructor
        // argument runs before the second.
        new CallbackDispatcher((g9.Deferred.DeferredHandler) p -> calls.add("first " + p.get()), (g9.Deferred.DeferredHandler) p -> calls.add("second " + p.get())).handle(provider);
        assertEquals(Arrays.asList("first value", "second value"), calls);
    }

    @Test
    public void sendCallbackCompletesTheTaskOnce() {
        k8.CrashlyticsReportWithSessionId report = new k8.CrashlyticsReportWithSessionId();
        TaskCompletionSource<Object> sent = new TaskCompletionSource<>();
        CallbackDispatcher callback = new CallbackDispatcher(sent, report);
        // The first outcome wins: a null error completes the task with the report, and the later
        // error neither throws nor replaces that result.
        callback.onSchedule(null);
        callback.onSchedule(new IllegalStateException("late"));
        assertSame(report, sent.getTask().getResult());
        TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
        IllegalStateException error = new IllegalStateException("no transport");
        // A non-null error fails a fresh task with that same exception object.
        new CallbackDispatcher(failed, report).onSchedule(error);
        assertSame(error, failed.getTask().getException());
    }

    @Test
    public void fetchOutcomeIsRecordedInTheMetadata() {
        // The metadata client is built on this preferences object, so the test reads back exactly
        // what the dispatcher wrote.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("frc_metadata", Context.MODE_PRIVATE);
        ConfigFetchHandler fetcher = new ConfigFetchHandler(new ConfigMetadataClient(prefs));
        Date at = new Date(123456L);
        // A successful fetch stores status -1 together with the Date given to the dispatcher,
        // 123456 ms.
        new CallbackDispatcher(fetcher, at).then(Tasks.forResult("config"));
        assertEquals(-1, prefs.getInt("last_fetch_status", 0));
        assertEquals(123456L, prefs.getLong("last_fetch_time_in_millis", 0));
        // A throttled-exception failure stores 2 and any other exception stores 1. Neither failure
        // touches the fetch time, which stays 123456 although these dispatchers carry 999.
        new CallbackDispatcher(fetcher, new Date(999L)).then(Tasks.forException(new da.FirebaseRemoteConfigFetchThrottledException()));
        assertEquals(2, prefs.getInt("last_fetch_status", 0));
        new CallbackDispatcher(fetcher, new Date(999L)).then(Tasks.forException(new RuntimeException("offline")));
        assertEquals(1, prefs.getInt("last_fetch_status", 0));
        assertEquals(123456L, prefs.getLong("last_fetch_time_in_millis", 0));
    }
}
