package app.network.continuations;

import common.Intrinsics;

public final class PlaceholderTaskB extends Intrinsics {
    /**
     * Holds no state and only passes 8 to its superclass.
     */
    public PlaceholderTaskB() {
        super(8);
    }
}
