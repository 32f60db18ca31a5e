/*
 * Lets one Gson TypeAdapter serve a base class and all of its subtypes. create answers only for
 * requested types assignable to hierarchyClass and returns null for the rest, so Gson moves on to
 * its next factory. The adapter it returns hands writes straight to the shared adapter. On read,
 * it checks the decoded value against the raw type that was requested.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public class HierarchyTypeAdapterFactory implements TypeAdapterFactory {
    public final Class hierarchyClass;
    public final TypeAdapter adapter;

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.getRawType();
        if (!hierarchyClass.isAssignableFrom(rawType)) return null;
        return (TypeAdapter<T>) new TypeAdapter<Object>() {
            @Override
            public Object read(JsonReader in) throws IOException {
                Object value = adapter.read(in);
                // Null values pass unchecked. If a Dog field is read but the shared adapter
                // decodes a Cat, this throws instead of returning a value of the wrong type.
                if (value != null && !rawType.isInstance(value)) {
                    throw new JsonSyntaxException("Expected a " + rawType.getName() + " but was " + value.getClass().getName());
                }
                return value;
            }

            @Override
            public void write(JsonWriter out, Object value) throws IOException {
                adapter.write(out, value);
            }
        };
    }

    public HierarchyTypeAdapterFactory(Class hierarchyClass, TypeAdapter adapter) {
        this.hierarchyClass = hierarchyClass;
        this.adapter = adapter;
    }

    @Override
    public String toString() {
        return "Factory[typeHierarchy=" + hierarchyClass.getName() + ",adapter=" + adapter + "]";
    }
}
