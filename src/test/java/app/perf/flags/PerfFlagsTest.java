/*
 * Checks the shared instance of every performance configuration flag. Each must exist, use a
 * remote config key starting fpr_ and a device cache key starting com.google.firebase.perf., and
 * no key may repeat across flags. Exactly six flags also carry a metadata key, each starting
 * sessions_, and TimeLimitSecFlag has none.
 */
package app.perf.flags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import config.ConfigurationFlag;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class PerfFlagsTest {

    @Test
    public void everyFlagHasItsSharedInstanceAndDistinctKeys() {
        List<ConfigurationFlag> flags = Arrays.asList(SdkEnabledFlag.instance, SdkDisabledVersionsFlag.instance,
                SessionSamplingRateFlag.instance, SessionsCpuCaptureBackgroundFlag.instance,
                SessionsCpuCaptureForegroundFlag.instance, SessionsMemoryCaptureBackgroundFlag.instance,
                SessionsMemoryCaptureForegroundFlag.instance, SessionsMaxDurationFlag.instance,
                TimeLimitSecFlag.instance, TraceEventCountBackgroundFlag.instance,
                TraceEventCountForegroundFlag.instance, TraceSamplingRateFlag.instance);
        Set<String> keys = new HashSet<>();
        int metadataKeys = 0;
        for (ConfigurationFlag flag : flags) {
            assertNotNull(flag);
            assertTrue(flag.getRemoteConfigFlag(), flag.getRemoteConfigFlag().startsWith("fpr_"));
            assertTrue(flag.getDeviceCacheFlag(), flag.getDeviceCacheFlag().startsWith("com.google.firebase.perf."));
            // HashSet.add returns false on a repeat, so this fails at the first key that any flag,
            // remote or cached, has already used.
            assertTrue(keys.add(flag.getRemoteConfigFlag()) && keys.add(flag.getDeviceCacheFlag()));
            if (flag.getMetadataFlag() != null) {
                // Metadata keys are counted rather than listed, so the count below fails if a flag
                // gains or loses one.
                metadataKeys++;
                assertTrue(flag.getMetadataFlag().startsWith("sessions_"));
            }
        }
        // only the session flags can be set from the manifest
        assertEquals(6, metadataKeys);
        assertNull(TimeLimitSecFlag.instance.getMetadataFlag());
    }
}
