package app.network.continuations;

import common.Intrinsics;

public final class PlaceholderTaskA extends Intrinsics {
    /**
     * Holds no state and only passes 8 to its superclass.
     */
    public PlaceholderTaskA() {
        super(8);
    }
}
