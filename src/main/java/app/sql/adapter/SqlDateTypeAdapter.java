/*
 * Converts java.sql.Date values to and from JSON strings for Gson. FACTORY supplies a new adapter
 * only when the requested raw type is exactly java.sql.Date; write formats with the adapter's own
 * SimpleDateFormat and read parses with it. JSON null and Java null map to each other in both
 * directions.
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
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * TypeAdapter for java.sql.Date using the "MMM d, yyyy" format (e.g. "Jan 1, 2024").
 */
public final class SqlDateTypeAdapter extends TypeAdapter<Date> {

    /**
     * Returning null lets Gson fall through to its other factories; the == test means subclasses
     * of java.sql.Date are not matched.
     */
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            return typeToken.getRawType() == Date.class ? (TypeAdapter<T>) new SqlDateTypeAdapter() : null;
        }
    };

    // Date format, e.g. "Jan 1, 2024"
    public final DateFormat format = new SimpleDateFormat("MMM d, yyyy");

    /**
     * Private so instances come only through FACTORY.
     */
    private SqlDateTypeAdapter() {
    }

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        // SimpleDateFormat keeps mutable internal state, so format and parse share this lock.
        synchronized (this) {
            // The pattern uses the default locale, so month names follow the device locale.
            out.value(value == null ? null : format.format(value));
        }
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        synchronized (this) {
            // A JSON null must be consumed with nextNull so the reader moves past it.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // DateFormat.parse reads from the start of the text and can stop before trailing
            // characters.
            try {
                // Parse the date string into a java.util.Date
                java.util.Date parsedDate = format.parse(in.nextString());
                // Convert the java.util.Date to a java.sql.Date
                return new Date(parsedDate.getTime());
            } catch (ParseException e) {
                // Throw a JSON error if parsing fails
                throw new JsonSyntaxException(e);
            }
        }
    }
}
