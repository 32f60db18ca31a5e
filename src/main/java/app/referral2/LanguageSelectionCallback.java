/*
 * One method with no arguments; implementers react only to the confirmation itself.
 */
package app.referral2;

/**
 * The first-run language picker's host: told when the user confirms the already chosen language.
 */
public interface LanguageSelectionCallback {
    void onLanguageConfirmed();
}
