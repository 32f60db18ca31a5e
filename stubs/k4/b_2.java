package k4;

import android.database.Cursor;

import t4.SQLiteEventStore;

/** Stand-in for the SQLiteEventStore lambda that tells whether a query found any row (datatransport is not served). */
public final class b_2 implements SQLiteEventStore.Function<Cursor, Boolean> {
    public static final b_2 r = new b_2();

    private b_2() {
    }

    @Override
    public Boolean apply(Cursor cursor) {
        return cursor.getCount() > 0;
    }
}
