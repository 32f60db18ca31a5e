package app.util;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import app.dispatch.CallbackDispatcher;

/**
 * Live data event that warns when more than one observer is registered,
 * since only one of them is notified of changes.
 */
public final class SingleLiveEvent<T> extends MutableLiveData<T> {

    public final AtomicBoolean isPending = new AtomicBoolean(false);

    /**
     * The warning does not stop registration: the observer is still added.
     */
    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "owner");

        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        // The observer is registered wrapped in a CallbackDispatcher, not directly.
        Observer<T> observerExt = new CallbackDispatcher(this, observer);
        super.observe(owner, observerExt);
    }

    @Override
    public void setValue(T value) {
        // Set before super.setValue, so isPending is already true while super.setValue runs.
        isPending.set(true);
        super.setValue(value);
    }
}
