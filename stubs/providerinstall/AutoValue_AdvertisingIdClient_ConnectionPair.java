package providerinstall;

/** Stand-in for androidx.ads' AutoValue ConnectionPair (not served): holds the connection client. */
public final class AutoValue_AdvertisingIdClient_ConnectionPair extends AdvertisingIdClient.ConnectionPair {
    /**
     * No value-based equals or hashCode, which AutoValue would generate.
     */
    public final AdvertisingIdClient.HoldingConnectionClient connectionClient;

    public AutoValue_AdvertisingIdClient_ConnectionPair(AdvertisingIdClient.HoldingConnectionClient connectionClient) {
        this.connectionClient = connectionClient;
    }
}
