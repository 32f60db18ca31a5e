package app.dispatch;

import m4.TransportContext;
import t4.SQLiteEventStore;

/**
 * Each constructor pairs with one method: the String constructor with apply(), and the uploader
 * constructor with execute(). Calling the other method fails at its first cast.
 */
public final class DroppedEventRecorder implements u4.SynchronizationGuard.CriticalSection, SQLiteEventStore.Function {
    // Hold either a log source, drop reason and count, or an uploader, transport context and delay.
    public final Object logSource;
    public final Object reason;
    public final long eventCount;

    @Override
    public Object apply(Object database) {
        String logSource = (String) this.logSource;
        q4.LogEventDropped.Reason reason = (q4.LogEventDropped.Reason) this.reason;
        long dropped = this.eventCount;
        android.database.sqlite.SQLiteDatabase db = (android.database.sqlite.SQLiteDatabase) database;
        // Looks for an existing row for the (log_source, reason) pair. The reason is written as
        // reason.number in both the lookup and the insert, so the two always match.
        String sql = "SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?";
        String[] args = {logSource, Integer.toString(reason.number)};
        android.database.Cursor cursor = db.rawQuery(sql, args);
        Boolean exists = SQLiteEventStore.tryWithCursor(cursor, k4.CursorHasRows.INSTANCE);
        if (!exists) {
            android.content.ContentValues values = new android.content.ContentValues();
            values.put("log_source", logSource);
            values.put("reason", Integer.valueOf(reason.number));
            values.put("events_dropped_count", Long.valueOf(dropped));
            db.insert("log_event_dropped", null, values);
            return null;
        }
        // An existing row is increased rather than replaced. For example, a stored 3 plus a new
        // count of 5 gives 8.
        String updateSql = "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + " + dropped + " WHERE log_source = ? AND reason = ?";
        String[] updateArgs = {logSource, Integer.toString(reason.number)};
        db.execSQL(updateSql, updateArgs);
        return null;
    }

    @Override
    public Object execute() {
        Uploader uploader = (Uploader) this.logSource;
        TransportContext transportContext = (TransportContext) this.reason;
        long waitMillis = this.eventCount;
        // Stores the clock reading plus eventCount under the transport context. For example, a reading of 1000
        // and an eventCount of 500 store 1500.
        uploader.eventStore.recordNextCallTime(transportContext, uploader.clock.getTime() + waitMillis);
        return null;
    }

    public DroppedEventRecorder(String logSource, q4.LogEventDropped.Reason reason, long eventCount) {
        this.logSource = logSource;
        this.reason = reason;
        this.eventCount = eventCount;
    }

    public DroppedEventRecorder(Uploader uploader, TransportContext transportContext, long waitMillis) {
        this.logSource = uploader;
        this.reason = transportContext;
        this.eventCount = waitMillis;
    }
}
