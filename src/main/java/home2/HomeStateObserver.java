/*
 * Turns LiveData updates from UserCardFragment's view model into calls on the HomeToolbar held in
 * that fragment's binding. One class serves two observers, chosen by kind. Kind 0 receives
 * NetworkResponse values and moves the toolbar between loading, data and error states. Any other
 * kind receives a Boolean login flag and resets the card to guest when the flag is false. Both
 * paths read the fragment's binding, so onCreateView must have run before any value arrives.
 */
package home2;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.velvalin.freemoney.pro.model.AuthType;
import com.velvalin.freemoney.pro.model.NetworkResponse;
import com.velvalin.freemoney.pro.model.UserStats;
import com.velvalin.freemoney.pro.view.toolbar.HomeToolbar;

import databinding.FragmentUserCardBinding;

public final class HomeStateObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 for network responses, and any other value for the login
     * flag.
     */
    public final int kind;
    public final UserCardFragment owner;

    public HomeStateObserver(UserCardFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        HomeToolbar homeToolbar;
        switch (this.kind) {
            case 0:
                UserCardFragment userCardFragment = this.owner;
                NetworkResponse networkResponse = (NetworkResponse) obj;
                Intrinsics.checkNotNullParameter(userCardFragment, "this$0");
                FragmentUserCardBinding userCardBinding = userCardFragment.binding;
                // The binding is null until onCreateView has run, and reading it then throws
                // instead of touching views.
                if (userCardBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (networkResponse instanceof NetworkResponse.Loading) {
                    homeToolbar = userCardBinding.userCard;
                    homeToolbar.setLoading(true);
                    homeToolbar.setError(false);
                    return;
                } else if (networkResponse instanceof NetworkResponse.Success) {
                    homeToolbar = userCardBinding.userCard;
                    homeToolbar.setLoading(false);
                    homeToolbar.setError(false);
                    // The Success payload is cast to UserStats and wrapped as a signed-in user
                    // before it reaches the toolbar.
                    homeToolbar.setAuthAndData(new AuthType.User((UserStats) ((NetworkResponse.Success) networkResponse).getValue()));
                    return;
                } else if (networkResponse instanceof NetworkResponse.EmptyResponseError ? true : networkResponse instanceof NetworkResponse.NetworkError) {
                    homeToolbar = userCardBinding.userCard;
                    homeToolbar.setLoading(false);
                    homeToolbar.setError(true);
                    return;
                } else {
                    return;
                }
            default:
                UserCardFragment userCardFragment2 = this.owner;
                // The value must be non-null, because it is unboxed below.
                Boolean loggedIn = (Boolean) obj;
                Intrinsics.checkNotNullParameter(userCardFragment2, "this$0");
                FragmentUserCardBinding userCardBinding2 = userCardFragment2.binding;
                if (userCardBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (!loggedIn.booleanValue()) {
                    userCardBinding2.userCard.setAuthAndData(new AuthType.Guest(0.0d));
                    return;
                } else {
                    return;
                }
        }
    }
}
