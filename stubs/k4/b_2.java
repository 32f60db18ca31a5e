package k4;

import android.database.Cursor;

import t4.p_2;

/** Stand-in for the SQLiteEventStore lambda that tells whether a query found any row (datatransport is not served). */
public final class b_2 implements p_2.b_2<Cursor, Boolean> {
    public static final b_2 r = new b_2();

    private b_2() {
    }

    @Override
    public Boolean a(Cursor cursor) {
        return cursor.getCount() > 0;
    }
}
