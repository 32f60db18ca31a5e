package k4;

import android.database.Cursor;

import t4.SQLiteEventStore;

/** Stand-in for the SQLiteEventStore lambda that tells whether a query found any row (datatransport is not served). */
public final class CursorHasRows implements SQLiteEventStore.Function<Cursor, Boolean> {
    public static final CursorHasRows INSTANCE = new CursorHasRows();

    private CursorHasRows() {
    }

    @Override
    public Boolean apply(Cursor cursor) {
        return cursor.getCount() > 0;
    }
}
