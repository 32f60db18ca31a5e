package providerinstall;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

/**
 * Stand-in for androidx.ads' AdvertisingIdClient (androidx.ads:ads-identifier is not served): the
 * connection to the advertising-id provider and the id fetch, here answered by Play services'
 * AdvertisingIdClient.
 */
public final class AdvertisingIdClient {
    private AdvertisingIdClient() {
    }

    /** ConnectionPair: the connection to use for one fetch. */
    public abstract static class ConnectionPair {
    }

    /** HoldingConnectionClient: the provider connection, bound to the app's context. */
    public static final class HoldingConnectionClient {
        public final Context context;

        public HoldingConnectionClient(Context context) {
            this.context = context;
        }
    }

    public static ConnectionPair getConnection(Context context) {
        return new AutoValue_AdvertisingIdClient_ConnectionPair(new HoldingConnectionClient(context.getApplicationContext()));
    }

    /** Play services opens and closes its own connection per fetch, so nothing is left to close. */
    public static void scheduleAutoDisconnect(ConnectionPair connectionPair) {
    }

    /** Must not run on the main thread; a missing provider is AdvertisingIdNotAvailableException. */
    public static com.google.android.gms.ads.identifier.AdvertisingIdClient.Info getIdInfo(HoldingConnectionClient client)
            throws IOException, AdvertisingIdNotAvailableException, TimeoutException, InterruptedException {
        // TimeoutException and InterruptedException are declared but never thrown here, as Play
        // services' getAdvertisingIdInfo declares neither, while the androidx client can time out
        // or be interrupted waiting for its provider.
        try {
            return com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(client.context);
        } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
            throw new AdvertisingIdNotAvailableException(e.getMessage());
        }
    }
}
