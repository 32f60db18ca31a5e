package app.perf.flags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import config.ConfigFlag;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class PerfFlagsTest {

    @Test
    public void everyFlagHasItsSharedInstanceAndDistinctKeys() {
        List<ConfigFlag> flags = Arrays.asList(SdkEnabledFlag.instance, SdkDisabledVersionsFlag.instance,
                SessionSamplingRateFlag.instance, SessionsCpuCaptureBackgroundFlag.instance,
                SessionsCpuCaptureForegroundFlag.instance, SessionsMemoryCaptureBackgroundFlag.instance,
                SessionsMemoryCaptureForegroundFlag.instance, SessionsMaxDurationFlag.instance,
                TimeLimitSecFlag.instance, TraceEventCountBackgroundFlag.instance,
                TraceEventCountForegroundFlag.instance, TraceSamplingRateFlag.instance);
        Set<String> keys = new HashSet<>();
        int shortKeys = 0;
        for (ConfigFlag flag : flags) {
            assertNotNull(flag);
            assertTrue(flag.getFprKey(), flag.getFprKey().startsWith("fpr_"));
            assertTrue(flag.getQualifiedKey(), flag.getQualifiedKey().startsWith("com.google.firebase.perf."));
            assertTrue(keys.add(flag.getFprKey()) && keys.add(flag.getQualifiedKey()));
            if (flag.getShortKey() != null) {
                shortKeys++;
                assertTrue(flag.getShortKey().startsWith("sessions_"));
            }
        }
        // only the session flags can be set from the manifest
        assertEquals(6, shortKeys);
        assertNull(TimeLimitSecFlag.instance.getShortKey());
    }
}
