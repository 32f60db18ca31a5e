/*
 * Forwards each shared-preference change to every listener in UserSession.listeners, using one
 * shared instance as the registered listener.
 */
package app.util;

import android.content.SharedPreferences;

import java.util.Iterator;

public final class PreferenceChangeDispatcher implements
        SharedPreferences.OnSharedPreferenceChangeListener {

    public static final PreferenceChangeDispatcher instance = new PreferenceChangeDispatcher();

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Each listener runs with UserSession.lock held, so dispatch waits for any code already
        // holding it, such as the LocaleUtils preference writes.
        synchronized (UserSession.lock) {
            Iterator<SharedPreferences.OnSharedPreferenceChangeListener> it = UserSession.listeners.iterator();
            while (it.hasNext()) {
                it.next().onSharedPreferenceChanged(sharedPreferences, key);
            }
        }
    }
}
