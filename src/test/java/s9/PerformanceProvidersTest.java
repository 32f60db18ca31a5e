/*
 * Builds one FirebasePerformanceModule and asks FirebasePerformanceModuleFactory for each index
 * from 0 to 6, checking by identity which object each index yields: shared singletons or the exact
 * objects passed to the module.
 */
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
        h9.FirebaseInstallationsApi installations = new h9.FirebaseInstallationsApi() {
        };
        // Only the provider object is compared below, so RemoteConfigComponent::new is never
        // invoked.
        g9.Provider<da.RemoteConfigComponent> remoteConfig = da.RemoteConfigComponent::new;
        g9.Provider<j4.TransportFactory> transport = () -> null;
        // The first constructor argument is null; the index-1 check below relies on that to
        // provoke the null failure.
        FirebasePerformanceModule module = new FirebasePerformanceModule(null, installations, remoteConfig, transport);
        // getInstance() singletons are compared with assertSame, so the factory must return the
        // shared instance, not a fresh one.
        assertSame(r9.ConfigResolver.getInstance(), new FirebasePerformanceModuleFactory(module, 0).get());
        assertSame(installations, new FirebasePerformanceModuleFactory(module, 2).get());
        assertSame(GaugeManager.getInstance(), new FirebasePerformanceModuleFactory(module, 3).get());
        assertSame(remoteConfig, new FirebasePerformanceModuleFactory(module, 4).get());
        assertSame(RemoteConfigManager.getInstance(), new FirebasePerformanceModuleFactory(module, 5).get());
        assertSame(transport, new FirebasePerformanceModuleFactory(module, 6).get());
        // a missing value fails when it is asked for
        NullPointerException missing = assertThrows(NullPointerException.class, () -> new FirebasePerformanceModuleFactory(module, 1).get());
        // The message matches the null check that the factory applies before returning a provided
        // value.
        assertEquals("Cannot return null from a non-@Nullable @Provides method", missing.getMessage());
        // A null module fails even for index 0, whose value comes from a static singleton.
        assertThrows(NullPointerException.class, () -> new FirebasePerformanceModuleFactory(null, 0).get());
    }
}
