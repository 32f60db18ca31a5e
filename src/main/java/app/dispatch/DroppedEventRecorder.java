package app.dispatch;

import m4.r_2;
import t4.p_2;

/**
 * Each constructor pairs with one method: the String constructor with a(), and the repository
 * constructor with d(). Calling the other method fails at its first cast.
 */
public final class DroppedEventRecorder implements u4.b_2.a_2, p_2.b_2 {
    // Hold either a log source, drop reason and count, or a repository, transport context and delay.
    public final Object logSource;
    public final Object reason;
    public final long eventCount;

    @Override
    public Object a(Object database) {
        String selection = (String) this.logSource;
        q4.c_2.a_2 reason = (q4.c_2.a_2) this.reason;
        long dropped = this.eventCount;
        android.database.sqlite.SQLiteDatabase db = (android.database.sqlite.SQLiteDatabase) database;
        j4.b_2 diagnostics = p_2.u;
        // Looks for an existing row for the (log_source, reason) pair. The reason is written as
        // reason.p in both the lookup and the insert, so the two always match.
        String sql = "SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?";
        String[] args = {selection, Integer.toString(reason.p)};
        android.database.Cursor cursor = db.rawQuery(sql, args);
        k4.b_2 handler = k4.b_2.r;
        Boolean exists = (Boolean) p_2.I(cursor, handler);
        if (!exists) {
            android.content.ContentValues values = new android.content.ContentValues();
            values.put("log_source", selection);
            values.put("reason", Integer.valueOf(reason.p));
            values.put("events_dropped_count", Long.valueOf(dropped));
            db.insert("log_event_dropped", (String) null, values);
            return null;
        }
        // An existing row is increased rather than replaced. For example, a stored 3 plus a new
        // count of 5 gives 8.
        String updateSql = "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + " + dropped + " WHERE log_source = ? AND reason = ?";
        String[] updateArgs = {selection, Integer.toString(reason.p)};
        db.execSQL(updateSql, updateArgs);
        return null;
    }

    @Override
    public Object d() {
        BasketRepository repository = (BasketRepository) this.logSource;
        r_2 key = (r_2) this.reason;
        long current = this.eventCount;
        // Stores the clock reading plus eventCount under the key. For example, a reading of 1000
        // and an eventCount of 500 store 1500.
        repository.store.put(key, repository.clock.now() + current);
        return null;
    }

    public DroppedEventRecorder(String logSource, q4.c_2.a_2 reason, long eventCount) {
        this.logSource = logSource;
        this.reason = reason;
        this.eventCount = eventCount;
    }

    public DroppedEventRecorder(BasketRepository repository, r_2 eventKey, long eventCount) {
        this.logSource = repository;
        this.reason = eventKey;
        this.eventCount = eventCount;
    }
}
