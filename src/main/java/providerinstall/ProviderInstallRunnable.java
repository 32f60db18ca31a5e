package providerinstall;

import android.content.Context;

import providerinstall.a_2;
import providerinstall.e_2;
import providerinstall.g_2;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ProviderInstallRunnable implements Runnable {
   
   public final Context context;
   public final CallbackToFutureAdapter.Completer<Object> callback;

   @Override
   public void run() {
      // The listed failures go to callback.b instead of leaving run. Any other exception still
      // escapes.
      try {
         a_2.c_2 result = a_2.b(context);
         a_2.d(result);
         // result must be a g_2 here. Otherwise the cast throws ClassCastException, which is not
         // caught.
         callback.set(a_2.c(((g_2) result).a));
      } catch (IOException | e_2 | TimeoutException | InterruptedException e) {
         callback.setException(e);
      }
   }

   public ProviderInstallRunnable(Context context, CallbackToFutureAdapter.Completer<Object> callback) {
      this.context = context;
      this.callback = callback;
   }
}
