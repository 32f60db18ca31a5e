package app.base;

import androidx.lifecycle.MutableLiveData;

/**
 * Base of the home screen's view model: UserViewModel's session streams under the names the home
 * screen observes them by.
 */
public class BaseViewModel extends UserViewModel {
    /** Login changes; the home header shows the user's name or the guest label. */
    public final MutableLiveData<Boolean> loginUpdates = loggedIn;
    /** Login status changes; the shortcut badge count reloads. */
    public final MutableLiveData<Boolean> loginStatusUpdates = loginStatus;
    /** Session expiry, recorded by FailureHandler; the dashboard shows the dialog. */
    public final MutableLiveData<Boolean> sessionExpiryUpdates = sessionExpired;
    /** Name, e-mail or phone changes; the header name is read again. */
    public final MutableLiveData<Boolean> profileUpdates = profileComplete;
    /** Account on hold; the header avatar takes the on-hold colour. */
    public final MutableLiveData<Boolean> onHoldUpdates = onHoldStatus;
    /** Account suspended; the header avatar takes the blocked colour. */
    public final MutableLiveData<Boolean> suspendedUpdates = suspendedStatus;
    /** Wallet balance shown in the header. */
    public final MutableLiveData<Double> balanceUpdates = walletBalance;
    /** The login state when the screen was built; the dashboard restarts after a login. */
    public final boolean isLoggedIn = wasLoggedInAtStart;
}
