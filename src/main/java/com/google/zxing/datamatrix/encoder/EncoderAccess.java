/*
 * Sits in ZXing's encoder package so it can reach two package-private HighLevelEncoder methods;
 * each public method only forwards its arguments and result.
 */
package com.google.zxing.datamatrix.encoder;

/**
 * Opens two package-private helpers of ZXing's Data Matrix HighLevelEncoder to the encoders in
 * app.barcode: the look-ahead that picks the best encodation from a position, and the
 * illegal-character error.
 */
public final class EncoderAccess {
    private EncoderAccess() {
    }

    /**
     * Returns a HighLevelEncoder mode constant chosen for the text from startpos on.
     */
    public static int lookAheadTest(CharSequence msg, int startpos, int currentMode) {
        return HighLevelEncoder.lookAheadTest(msg, startpos, currentMode);
    }

    public static void illegalCharacter(char c) {
        HighLevelEncoder.illegalCharacter(c);
    }
}
