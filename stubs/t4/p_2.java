package t4;

import android.database.Cursor;

/**
 * Stand-in for datatransport's SQLiteEventStore (not served): its cursor helper and the encoding
 * it stores payloads in.
 */
public final class p_2 {
    /** PROTOBUF_ENCODING */
    public static final j4.b_2 u = new j4.b_2();

    private p_2() {
    }

    /** Function: one step run on a value. */
    public interface b_2<T, U> {
        U a(T value);
    }

    /** tryWithCursor: applies the function to the cursor and always closes it. */
    public static <T> T I(Cursor cursor, b_2<Cursor, T> function) {
        try {
            return function.a(cursor);
        } finally {
            cursor.close();
        }
    }
}
