package s9;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.gauges.GaugeManager;

import da.k_2;

import h9.d_2;

import j4.g_2;

import java.util.Objects;

import com.google.firebase.FirebaseApp;

/**
 * Provider whose id picks what get() returns. Every constructor branch stores the same module, so
 * the id is the only state that differs.
 */
public final class b_2 implements javax.inject.Provider {
  public final int a;
  public final a_2 b;

  public b_2(a_2 module, int providerId) {
    this.a = providerId;
    switch (providerId) {
      case 1:
        this.b = module;
        break;
      case 2:
        this.b = module;
        break;
      case 3:
        this.b = module;
        break;
      case 4:
        this.b = module;
        break;
      case 5:
        this.b = module;
        break;
      case 6:
        this.b = module;
        break;
      default:
        this.b = module;
        break;
    }
  }

  /**
   * Id 4 returns the module's c and every other id its d. A null field throws NullPointerException
   * here, not later at the point of use.
   */
  public g9.Provider a() {
    switch (a) {
      case 4:
        {
          g9.Provider<k_2> provider = b.c;
          return Objects.requireNonNull(
              provider, "Cannot return null from a non-@Nullable @Provides method");
        }
      default:
        {
          g9.Provider<g_2> provider = b.d;
          return Objects.requireNonNull(
              provider, "Cannot return null from a non-@Nullable @Provides method");
        }
    }
  }

  /**
   * Ids 0, 3 and 5 return shared instances, and ids 1 and 2 return the module's a and b. Id 4 and
   * any unlisted id fall through to a().
   */
  @Override
  public Object get() {
    switch (a) {
      case 0:
        {
          // The module is only null-checked here, so a provider built with a null module fails on
          // first get().
          Objects.requireNonNull(b);
          r9.a_2 instance = r9.a_2.e();
          Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
          return instance;
        }
      case 1:
        {
          FirebaseApp value = b.a;
          Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
          return value;
        }
      case 2:
        {
          d_2 value = b.b;
          Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
          return value;
        }
      case 3:
        {
          Objects.requireNonNull(b);
          GaugeManager instance = GaugeManager.getInstance();
          Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
          return instance;
        }
      case 4:
        return a();
      case 5:
        {
          Objects.requireNonNull(b);
          RemoteConfigManager instance = RemoteConfigManager.getInstance();
          Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
          return instance;
        }
      default:
        return a();
    }
  }
}
