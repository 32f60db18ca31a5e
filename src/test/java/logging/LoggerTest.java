/*
 * Checks Logger's level filter through a subclass that records each written line as its level and
 * message. Direct calls, logIfEnabled and logLazy below the minimum write nothing, and a lazy
 * message below it is never built. It also checks that NoopLogger reports ERROR as disabled.
 */
package logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class LoggerTest {

    /**
     * Keeps what write receives instead of printing it, so the whole output can be compared as a
     * list.
     */
    private static final class Recording extends Logger {
        final List<String> lines = new ArrayList<>();

        Recording(LogLevel level) {
            super(level);
        }

        @Override
        public void write(LogLevel level, String msg) {
            lines.add(level + " " + msg);
        }
    }

    @Test
    public void onlyLevelsAtOrAboveTheMinimumAreWritten() {
        Recording logger = new Recording(LogLevel.INFO);
        logger.debug("hidden");
        logger.info("shown");
        logger.logIfEnabled(LogLevel.ERROR, "bad");
        // A one-element array lets the lambda set a flag, since captured locals must be
        // effectively final.
        boolean[] built = {false};
        logger.logLazy(LogLevel.DEBUG, () -> {
            built[0] = true;
            return "costly";
        });
        logger.logLazy(LogLevel.ERROR, () -> "lazy");
        // The DEBUG lines are dropped under the INFO minimum, and the rest appear in call order.
        assertEquals(List.of("INFO shown", "ERROR bad", "ERROR lazy"), logger.lines);
        assertFalse(built[0]);
        assertFalse(new NoopLogger().isEnabled(LogLevel.ERROR));
    }
}
