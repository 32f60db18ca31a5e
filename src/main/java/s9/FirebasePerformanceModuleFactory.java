/*
 * Serves Firebase Performance dependencies from one FirebasePerformanceModule as a
 * javax.inject.Provider, choosing the dependency by the integer id given at construction. get()
 * switches on that id. Some ids read a field of the module, some return process-wide instances
 * from ConfigResolver, GaugeManager or RemoteConfigManager, and the rest delegate to
 * getProvider(), which returns a g9.Provider held by the module. Every result passes through
 * Objects.requireNonNull, so a missing value fails with a NullPointerException on the call to
 * get(). The id is final, so one instance always takes the same branch.
 */
package s9;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.gauges.GaugeManager;

import da.RemoteConfigComponent;

import h9.FirebaseInstallationsApi;

import j4.TransportFactory;

import java.util.Objects;

import r9.ConfigResolver;

import com.google.firebase.FirebaseApp;

/**
 * Provider whose id picks what get() returns. Every constructor branch stores the same module, so
 * the id is the only state that differs.
 */
public final class FirebasePerformanceModuleFactory implements javax.inject.Provider {
  /**
   * Chooses the branch taken by get() and getProvider(), and never changes after construction.
   */
  public final int providerId;
  public final FirebasePerformanceModule module;

  /**
   * Each case, the default included, stores the given module unchanged, so any int is accepted as
   * an id and the constructor throws for none.
   */
  public FirebasePerformanceModuleFactory(FirebasePerformanceModule module, int providerId) {
    this.providerId = providerId;
    switch (providerId) {
      case 1:
        this.module = module;
        break;
      case 2:
        this.module = module;
        break;
      case 3:
        this.module = module;
        break;
      case 4:
        this.module = module;
        break;
      case 5:
        this.module = module;
        break;
      case 6:
        this.module = module;
        break;
      default:
        this.module = module;
        break;
    }
  }

  /**
   * Id 4 returns the module's remoteConfigComponentProvider and every other id its
   * transportFactoryProvider. A null field throws NullPointerException here, not later at the
   * point of use.
   */
  public g9.Provider getProvider() {
    // Only id 4 reaches the first branch. For example, id 0 called directly here, or id 7 through
    // get(), returns transportFactoryProvider.
    switch (providerId) {
      case 4:
        {
          g9.Provider<RemoteConfigComponent> provider = module.remoteConfigComponentProvider;
          return Objects.requireNonNull(
              provider, "Cannot return null from a non-@Nullable @Provides method");
        }
      default:
        {
          g9.Provider<TransportFactory> provider = module.transportFactoryProvider;
          return Objects.requireNonNull(
              provider, "Cannot return null from a non-@Nullable @Provides method");
        }
    }
  }

  /**
   * Ids 0, 3 and 5 return shared instances, and ids 1 and 2 return the module's firebaseApp and
   * firebaseInstallations. Id 4 and any unlisted id fall through to getProvider().
   */
  @Override
  public Object get() {
    switch (providerId) {
      case 0:
        {
          // The module is only null-checked here, so a provider built with a null module fails on
          // first get().
          Objects.requireNonNull(module);
          ConfigResolver instance = ConfigResolver.getInstance();
          Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
          return instance;
        }
      case 1:
        {
          FirebaseApp value = module.firebaseApp;
          Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
          return value;
        }
      case 2:
        {
          FirebaseInstallationsApi value = module.firebaseInstallations;
          Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
          return value;
        }
      case 3:
        {
          Objects.requireNonNull(module);
          GaugeManager instance = GaugeManager.getInstance();
          Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
          return instance;
        }
      case 4:
        // The caller gets the g9.Provider object itself, not a RemoteConfigComponent produced by
        // it.
        return getProvider();
      case 5:
        {
          Objects.requireNonNull(module);
          RemoteConfigManager instance = RemoteConfigManager.getInstance();
          Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
          return instance;
        }
      default:
        return getProvider();
    }
  }
}
