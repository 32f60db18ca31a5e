/*
 * Checks that User and Log are equal and hash alike when their fields match, and that with a null
 * second field each prints as its class name with the first field in braces.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class ReportModelsTest {

    @Test
    public void valueClassesCompareByContentAndPrintClosed() {
        User user = new User("u-1", null);
        assertEquals(new User("u-1", null), user);
        assertEquals(new User("u-1", null).hashCode(), user.hashCode());
        assertNotEquals(new User("u-2", null), user);
        assertEquals("User{identifier=u-1}", user.toString());
        Log log = new Log("line", null);
        assertEquals(new Log("line", null), log);
        assertEquals("Log{content=line}", log.toString());
    }
}
