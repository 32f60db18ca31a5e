package providerinstall;

import android.content.Context;

import providerinstall.AdvertisingIdClient;
import providerinstall.AdvertisingIdNotAvailableException;
import providerinstall.AutoValue_AdvertisingIdClient_ConnectionPair;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ProviderInstallRunnable implements Runnable {
   
   public final Context context;
   public final CallbackToFutureAdapter.Completer<Object> completer;

   @Override
   public void run() {
      // The listed failures go to completer.setException instead of leaving run. Any other exception still
      // escapes.
      try {
         AdvertisingIdClient.ConnectionPair connectionPair = AdvertisingIdClient.getConnection(context);
         AdvertisingIdClient.scheduleAutoDisconnect(connectionPair);
         // connectionPair must be an AutoValue_AdvertisingIdClient_ConnectionPair here. Otherwise the cast throws ClassCastException, which is not
         // caught.
         completer.set(AdvertisingIdClient.getIdInfo(((AutoValue_AdvertisingIdClient_ConnectionPair) connectionPair).connectionClient));
      } catch (IOException | AdvertisingIdNotAvailableException | TimeoutException | InterruptedException e) {
         completer.setException(e);
      }
   }

   public ProviderInstallRunnable(Context context, CallbackToFutureAdapter.Completer<Object> completer) {
      this.context = context;
      this.completer = completer;
   }
}
