/*
 * Digits arrive as a String, so one call may append several.
 */
package wd;

/**
 * Receives the keys of NumericKeypadView: a digit to append, or the delete key.
 */
public interface NumericKeypadCallback {
    void appendDigits(String digits);

    void deleteLastDigit();
}
