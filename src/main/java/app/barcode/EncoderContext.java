/*
 * Carries one encodation run's shared state between encoders. Encoders read the message at pos,
 * advance pos, append codewords, and may set newEncoding to ask for a switch. updateSymbolInfo
 * must run before symbolInfo is read, because symbolInfo starts out null.
 */
package app.barcode;

/**
 * State of one Data Matrix encodation run (ZXing's EncoderContext): the message, the read
 * position, the codewords written so far, the symbol size they need and the encodation to switch to.
 */
public final class EncoderContext {
    public final String message;
    public final StringBuilder codewords;
    public int pos;
    // -1 while no switch is asked; otherwise the encodation to continue with (0 = ASCII)
    public int newEncoding = -1;
    public SymbolInfo symbolInfo;

    /** Only ISO-8859-1 text can be encoded, as in ZXing. */
    public EncoderContext(String message) {
        // Rejects any char above 255 before any state is set, so char 256 throws while an empty
        // message passes.
        for (int i = 0; i < message.length(); i++) {
            if (message.charAt(i) > 255) {
                throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
            }
        }
        this.message = message;
        this.codewords = new StringBuilder(message.length());
    }

    /**
     * Throws StringIndexOutOfBoundsException once pos reaches the end, so callers check
     * hasMoreCharacters first.
     */
    public char getCurrentChar() {
        return message.charAt(pos);
    }

    public boolean hasMoreCharacters() {
        return pos < message.length();
    }

    public int getRemainingCharacters() {
        return message.length() - pos;
    }

    public int getCodewordCount() {
        return codewords.length();
    }

    public void updateSymbolInfo() {
        updateSymbolInfo(getCodewordCount());
    }

    /** Picks the smallest symbol that holds len codewords; it only ever grows. */
    public void updateSymbolInfo(int len) {
        // For example, with a capacity of 8 already chosen, len 8 keeps that symbol and len 9
        // looks up a larger one.
        if (symbolInfo == null || len > symbolInfo.dataCapacity) {
            symbolInfo = new SymbolInfo(com.google.zxing.datamatrix.encoder.SymbolInfo.lookup(len).getDataCapacity());
        }
    }

    public void resetSymbolInfo() {
        symbolInfo = null;
    }

    /** Size of the chosen symbol, from ZXing's symbol table. */
    public static final class SymbolInfo {
        public final int dataCapacity;

        public SymbolInfo(int dataCapacity) {
            this.dataCapacity = dataCapacity;
        }
    }
}
