package f8;

import g9.Deferred;

/**
 * Stand-in for firebase-components' OptionalProvider (not served): NOOP_HANDLER (c) is the
 * handler a chain starts from, and ignores the provider.
 */
public final class s_2 {
    public static final Deferred.DeferredHandler<Object> c = provider -> {
    };

    private s_2() {
    }
}
