/*
 * Keeps only the cursor helper and stores no events, unlike the real datatransport store.
 */
package t4;

import android.database.Cursor;

/**
 * Stand-in for datatransport's SQLiteEventStore (not served): its cursor helper.
 */
public final class SQLiteEventStore {
    private SQLiteEventStore() {
    }

    /** One step run on a value. */
    public interface Function<T, U> {
        U apply(T value);
    }

    /** Applies the function to the cursor and always closes it. */
    public static <T> T tryWithCursor(Cursor cursor, Function<Cursor, T> function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
