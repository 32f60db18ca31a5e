package providerinstall;

/** Stand-in for androidx.ads' AdvertisingIdNotAvailableException (not served): no provider can give an id. */
public final class AdvertisingIdNotAvailableException extends Exception {
    public AdvertisingIdNotAvailableException(String message) {
        super(message);
    }
}
