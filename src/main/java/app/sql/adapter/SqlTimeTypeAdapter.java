/*
 * Converts java.sql.Time values to and from 12-hour clock strings for Gson, in the same way as the
 * date adapter. Each adapter owns one SimpleDateFormat, used under a lock on the adapter for both
 * write and read. JSON null and Java null map to each other.
 */
package app.sql.adapter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * TypeAdapter for java.sql.Time using the "hh:mm:ss a" format.
 */
public final class SqlTimeTypeAdapter extends TypeAdapter<Time> {

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // Only an exact java.sql.Time raw type gets an adapter; for any other type null is
            // returned so Gson tries other factories.
            return typeToken.getRawType() == Time.class ? (TypeAdapter<T>) new SqlTimeTypeAdapter() : null;
        }
    };

    // Time format, e.g. "02:00:00 PM"
    public final DateFormat format = new SimpleDateFormat("hh:mm:ss a");

    /**
     * Private so instances come only through FACTORY.
     */
    private SqlTimeTypeAdapter() {
    }

    @Override
    public void write(JsonWriter out, Time value) throws IOException {
        // The lock guards the shared SimpleDateFormat, which is not thread-safe.
        synchronized (this) {
            out.value(value == null ? null : format.format(value));
        }
    }

    @Override
    public Time read(JsonReader in) throws IOException {
        synchronized (this) {
            // A JSON null is consumed with nextNull and read back as null.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // With no date fields, parsing sets the day to 1 January 1970 in the default time
            // zone, so "02:00:00 PM" becomes 14:00 on that day and "12:30:00 AM" becomes 00:30.
            try {
                // Parse the time string into a java.util.Date
                Date parsedDate = format.parse(in.nextString());
                // Convert the java.util.Date to a java.sql.Time
                return new Time(parsedDate.getTime());
            } catch (ParseException e) {
                // Bad text surfaces as Gson's JsonSyntaxException with the ParseException as its
                // cause.
                throw new JsonSyntaxException(e);
            }
        }
    }
}
