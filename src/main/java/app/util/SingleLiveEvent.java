package app.util;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import app.dispatch.CallbackDispatcher;

/**
 * Live data event that warns when more than one observer is registered,
 * since only one of them is notified of changes.
 */
public final class SingleLiveEvent<T> extends androidx.lifecycle.u_2<T> {

    public static final int unsetValue;

    public final AtomicBoolean isPending = new AtomicBoolean(false);

    static {
        unsetValue = 0;
    }

    /**
     * The warning does not stop registration: the observer is still added.
     */
    @Override
    public void e(androidx.lifecycle.o_2 owner, androidx.lifecycle.v_2<? super T> observer) {

        c7.e_2.n(owner, "owner");

        if (c > 0) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        // The observer is registered wrapped in a CallbackDispatcher, not directly.
        androidx.lifecycle.v_2 observerExt = new CallbackDispatcher(this, observer);
        super.e(owner, observerExt);
    }

    @Override
    public void j(T value) {
        // Set before super.j, so isPending is already true while super.j runs.
        isPending.set(true);
        super.j(value);
    }
}
