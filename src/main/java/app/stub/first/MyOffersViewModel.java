package app.stub.first;

import app.base.UserViewModel;

/**
 * Adds nothing to UserViewModel; every behaviour is inherited unchanged.
 */
public final class MyOffersViewModel extends UserViewModel {
}
