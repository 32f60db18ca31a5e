/*
 * Moshi adapter that turns an enum into its constant name as a JSON string and back: fromJson
 * compares the incoming string against every constant of the fallback's enum, and toJson writes
 * the constant's name. JSON null stays null in both directions.
 */
package com.velvalin.freemoney.pro.network.adapter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;

/** Reads an enum by its name; a name this build doesn't know reads as the fallback. */
public final class EnumJsonAdapter<T extends Enum<T>> extends JsonAdapter<T> {
    private final T fallback;

    public EnumJsonAdapter(T fallback) {
        this.fallback = fallback;
    }

    @Override
    public T fromJson(JsonReader reader) throws IOException {
        // Null is taken off the reader and returned before nextString, which would throw on a null
        // token.
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull();
        }
        String name = reader.nextString();
        // getDeclaringClass rather than getClass, so a constant with its own body still yields the
        // whole enum's constants. The match is exact and case-sensitive: with a constant ACTIVE,
        // the string "active" reads as the fallback.
        for (T constant : fallback.getDeclaringClass().getEnumConstants()) {
            if (constant.name().equals(name)) {
                return constant;
            }
        }
        return fallback;
    }

    @Override
    public void toJson(JsonWriter writer, T value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            writer.value(value.name());
        }
    }
}
