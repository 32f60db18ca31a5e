package t4;

import android.database.Cursor;

/**
 * Stand-in for datatransport's SQLiteEventStore (not served): its cursor helper and the encoding
 * it stores payloads in.
 */
public final class SQLiteEventStore {
    public static final j4.Encoding PROTOBUF_ENCODING = new j4.Encoding();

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
