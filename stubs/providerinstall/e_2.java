package providerinstall;

/** Stand-in for androidx.ads' AdvertisingIdNotAvailableException (not served): no provider can give an id. */
public final class e_2 extends Exception {
    public e_2(String message) {
        super(message);
    }
}
