package s9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.gauges.GaugeManager;

import org.junit.Test;

public class PerformanceProvidersTest {

    @Test
    public void eachProviderIdHandsOutItsValue() {
        h9.d_2 installations = new h9.d_2() {
        };
        g9.Provider<da.k_2> remoteConfig = da.k_2::new;
        g9.Provider<j4.g_2> transport = () -> null;
        a_2 module = new a_2(null, installations, remoteConfig, transport);
        assertSame(r9.a_2.e(), new b_2(module, 0).get());
        assertSame(installations, new b_2(module, 2).get());
        assertSame(GaugeManager.getInstance(), new b_2(module, 3).get());
        assertSame(remoteConfig, new b_2(module, 4).get());
        assertSame(RemoteConfigManager.getInstance(), new b_2(module, 5).get());
        assertSame(transport, new b_2(module, 6).get());
        // a missing value fails when it is asked for
        NullPointerException missing = assertThrows(NullPointerException.class, () -> new b_2(module, 1).get());
        assertEquals("Cannot return null from a non-@Nullable @Provides method", missing.getMessage());
        assertThrows(NullPointerException.class, () -> new b_2(null, 0).get());
    }
}
