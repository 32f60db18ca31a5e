/*
 * Checks DroppedEventRecorder's two constructor shapes. One adds a dropped-event count into a
 * log_event_dropped row keyed by source and reason. The other sets an Uploader's next call time
 * for a backend to the current time plus a wait. Each test builds an in-memory database by hand,
 * with only the columns the recorder uses.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import m4.TransportContext;
import q4.LogEventDropped;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DroppedEventRecorderTest {

    /**
     * Returns the stored count for one source and reason, or -1 when no row matches. The reason is
     * matched by its number field, passed as text.
     */
    private static long count(SQLiteDatabase db, String source, LogEventDropped.Reason reason) {
        try (Cursor c = db.rawQuery("SELECT events_dropped_count FROM log_event_dropped WHERE log_source = ? AND reason = ?",
                new String[]{source, Integer.toString(reason.number)})) {
            return c.moveToFirst() ? c.getLong(0) : -1;
        }
    }

    @Test
    public void droppedEventsAreInsertedThenAddedUp() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT, reason INTEGER, events_dropped_count INTEGER)");
        // The first write for a key inserts a row and the second adds to it, 3 + 5 = 8, while a
        // different reason keeps its own row.
        new DroppedEventRecorder("ads", LogEventDropped.Reason.CACHE_FULL, 3).apply(db);
        new DroppedEventRecorder("ads", LogEventDropped.Reason.CACHE_FULL, 5).apply(db);
        new DroppedEventRecorder("ads", LogEventDropped.Reason.SERVER_ERROR, 2).apply(db);
        assertEquals(8, count(db, "ads", LogEventDropped.Reason.CACHE_FULL));
        assertEquals(2, count(db, "ads", LogEventDropped.Reason.SERVER_ERROR));
        assertEquals(-1, count(db, "other", LogEventDropped.Reason.CACHE_FULL));
    }

    @Test
    public void nextCallTimeIsTheClockPlusTheWait() {
        Uploader uploader = new Uploader();
        TransportContext backend = new TransportContext("cct");
        // The clock is read before and after execute, so the stored time must fall within that
        // window shifted by the 500 ms wait.
        long before = System.currentTimeMillis();
        new DroppedEventRecorder(uploader, backend, 500).execute();
        long stored = uploader.eventStore.nextCallTimes.get(backend);
        assertTrue(stored >= before + 500 && stored <= System.currentTimeMillis() + 500);
    }
}
