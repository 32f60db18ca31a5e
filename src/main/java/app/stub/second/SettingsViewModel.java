package app.stub.second;

import app.base.UserViewModel;

/**
 * Adds nothing to UserViewModel; every behaviour is inherited unchanged.
 */
public final class SettingsViewModel extends UserViewModel {
}
