package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import m4.r_2;
import q4.c_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DroppedEventRecorderTest {

    private static long count(SQLiteDatabase db, String source, c_2.a_2 reason) {
        try (Cursor c = db.rawQuery("SELECT events_dropped_count FROM log_event_dropped WHERE log_source = ? AND reason = ?",
                new String[]{source, Integer.toString(reason.p)})) {
            return c.moveToFirst() ? c.getLong(0) : -1;
        }
    }

    @Test
    public void droppedEventsAreInsertedThenAddedUp() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT, reason INTEGER, events_dropped_count INTEGER)");
        new DroppedEventRecorder("ads", c_2.a_2.CACHE_FULL, 3).a(db);
        new DroppedEventRecorder("ads", c_2.a_2.CACHE_FULL, 5).a(db);
        new DroppedEventRecorder("ads", c_2.a_2.SERVER_ERROR, 2).a(db);
        assertEquals(8, count(db, "ads", c_2.a_2.CACHE_FULL));
        assertEquals(2, count(db, "ads", c_2.a_2.SERVER_ERROR));
        assertEquals(-1, count(db, "other", c_2.a_2.CACHE_FULL));
    }

    @Test
    public void nextCallTimeIsTheClockPlusTheWait() {
        BasketRepository uploader = new BasketRepository();
        r_2 backend = new r_2("cct");
        long before = System.currentTimeMillis();
        new DroppedEventRecorder(uploader, backend, 500).d();
        long stored = uploader.store.nextCallTimes.get(backend);
        assertTrue(stored >= before + 500 && stored <= System.currentTimeMillis() + 500);
    }
}
