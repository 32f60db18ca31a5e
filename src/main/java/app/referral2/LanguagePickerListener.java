package app.referral2;

/**
 * The host of the first-run picker, which shows the language cards and the referral panel; the
 * picker keeps its listener under this type.
 */
public interface LanguagePickerListener extends LanguageSelectionCallback {
}
