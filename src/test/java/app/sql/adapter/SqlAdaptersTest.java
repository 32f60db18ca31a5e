/*
 * Checks the Gson adapters for java.sql Date and Time, and HierarchyTypeAdapterFactory. The SQL
 * adapters write and parse locale-formatted text, so every test pins the default locale to US and
 * restores it afterwards. The hierarchy factory gets a base class and one adapter: that adapter
 * writes the base and all its subtypes, and a read fails when its result is not the requested
 * type.
 */
package app.sql.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import app.json.HierarchyTypeAdapterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Date;
import java.sql.Time;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SqlAdaptersTest {
    private Locale saved;

    @Before
    public void english() {
        // The current locale is saved so restore can put back whatever the JVM had, leaving other
        // tests unaffected.
        saved = Locale.getDefault();
        Locale.setDefault(Locale.US);
    }

    @After
    public void restore() {
        Locale.setDefault(saved);
    }

    private static Gson gson() {
        return new GsonBuilder()
                .registerTypeAdapterFactory(SqlDateTypeAdapter.FACTORY)
                .registerTypeAdapterFactory(SqlTimeTypeAdapter.FACTORY)
                .create();
    }

    @Test
    public void sqlDatesAndTimesRoundTrip() {
        Gson gson = gson();
        Date date = Date.valueOf("2024-01-05");
        // Dates use the month-name form: 2024-01-05 writes as Jan 5, 2024, and that same text
        // reads back to an equal Date.
        assertEquals("\"Jan 5, 2024\"", gson.toJson(date));
        assertEquals(date, gson.fromJson("\"Jan 5, 2024\"", Date.class));
        Time time = Time.valueOf("13:04:05");
        // Times use a 12-hour clock with AM/PM, so 13:04:05 becomes 01:04:05 PM and parses back to
        // the same Time.
        assertEquals("\"01:04:05 PM\"", gson.toJson(time));
        assertEquals(time, gson.fromJson("\"01:04:05 PM\"", Time.class));
        // JSON null reads as a null Date, and a null Time writes as null.
        assertNull(gson.fromJson("null", Date.class));
        assertEquals("null", gson.toJson(null, Time.class));
        // Text in any other layout is rejected with JsonSyntaxException, for both dates and times.
        assertThrows(JsonSyntaxException.class, () -> gson.fromJson("\"5 Jan\"", Date.class));
        assertThrows(JsonSyntaxException.class, () -> gson.fromJson("\"13h\"", Time.class));
    }

    static class Animal {
        String name;
    }

    static class Dog extends Animal {
    }

    static class Cat extends Animal {
    }

    @Test
    public void hierarchyAdapterServesSubtypesAndRejectsSiblings() {
        // This adapter always reads a Dog, whatever type was requested, which is what makes the
        // Cat read below fail.
        TypeAdapter<Animal> dogs = new TypeAdapter<Animal>() {
            @Override
            public void write(JsonWriter out, Animal value) throws IOException {
                out.value(value.name);
            }

            @Override
            public Animal read(JsonReader in) throws IOException {
                Dog dog = new Dog();
                dog.name = in.nextString();
                return dog;
            }
        };
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new HierarchyTypeAdapterFactory(Animal.class, dogs)).create();
        Cat cat = new Cat();
        cat.name = "tom";
        // Writing any subtype of Animal, here a Cat, goes through the one registered adapter.
        assertEquals("\"tom\"", gson.toJson(cat));
        assertEquals("rex", gson.fromJson("\"rex\"", Dog.class).name);
        // Reading as the base type is accepted, because the Dog the adapter returns is an Animal.
        assertEquals("rex", gson.fromJson("\"rex\"", Animal.class).name);
        // Reading as Cat gets a Dog back from the adapter, which the factory rejects.
        assertThrows(JsonSyntaxException.class, () -> gson.fromJson("\"rex\"", Cat.class));
        // Types outside the hierarchy fall through to Gson's own adapters.
        assertEquals("\"text\"", gson.toJson("text"));
    }
}
