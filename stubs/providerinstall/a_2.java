package providerinstall;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

/**
 * Stand-in for androidx.ads' AdvertisingIdClient (androidx.ads:ads-identifier is not served): the
 * connection to the advertising-id provider and the id fetch, here answered by Play services'
 * AdvertisingIdClient. b = getConnection, d = scheduleAutoDisconnect, c = getIdInfo.
 */
public final class a_2 {
    private a_2() {
    }

    /** ConnectionPair: the connection to use for one fetch. */
    public abstract static class c_2 {
    }

    /** HoldingConnectionClient: the provider connection, bound to the app's context. */
    public static final class HoldingConnectionClient {
        public final Context context;

        public HoldingConnectionClient(Context context) {
            this.context = context;
        }
    }

    public static c_2 b(Context context) {
        return new g_2(new HoldingConnectionClient(context.getApplicationContext()));
    }

    /** Play services opens and closes its own connection per fetch, so nothing is left to close. */
    public static void d(c_2 connectionPair) {
    }

    /** Must not run on the main thread; a missing provider is AdvertisingIdNotAvailableException (e_2). */
    public static AdvertisingIdClient.Info c(HoldingConnectionClient client)
            throws IOException, e_2, TimeoutException, InterruptedException {
        try {
            return AdvertisingIdClient.getAdvertisingIdInfo(client.context);
        } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
            throw new e_2(e.getMessage());
        }
    }
}
