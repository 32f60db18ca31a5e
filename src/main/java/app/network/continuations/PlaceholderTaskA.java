/*
 * An empty final class with only a no-argument constructor and no state.
 */
package app.network.continuations;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderTaskA {
    public PlaceholderTaskA() {
    }
}
