package app.network;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.app.VelvalinApp;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.util.AccountDialogs;
import app.util.UserSession;

/**
 * Adds identifying headers to every request. Auth-Token is sent only when the session token is
 * non-empty, and the other headers are sent in both cases.
 */
public final class HeaderInterceptor implements Interceptor {
   @Override
   public Response intercept(Chain chain) throws IOException {
      try {
         UserSession userSession = UserSession.INSTANCE;
         String token = userSession.getAccessToken();
         String packageName = VelvalinApp.getInstance().getPackageName();
         Request.Builder requestBuilder = chain.request().newBuilder();
         String appDirectory = VelvalinApp.getInstance().getString(R.string.app_directory);
         // X-Environment: clone is sent whenever the files directory path differs from the
         // app_directory string resource.
         boolean sameDirectory = VelvalinApp.getInstance().getFilesDir().getPath().equals(appDirectory);
         if (!sameDirectory) {
            requestBuilder.header("X-Environment", "clone");
         }

         // getAccessToken() must not return null. A null throws here, and the catch then sends the
         // request with none of these headers.
         if (token.length() > 0) {
            // header() replaces any earlier value with the same name, so each of these names
            // carries exactly one value.
            requestBuilder.header("Auth-Token", token);
            requestBuilder.header("appn", "4");
            AccountDialogs accountDialogs = AccountDialogs.INSTANCE;
            requestBuilder.header("X-language", accountDialogs.getUserLanguage());
            requestBuilder.header("X-Device-Id", userSession.getDeviceId());
            requestBuilder.header("X-Device-Model", accountDialogs.getDeviceModel());
            requestBuilder.header("x-pn", packageName);
            Request request = requestBuilder.build();
            return chain.proceed(request);
         }

         requestBuilder.header("appn", "4");
         AccountDialogs accountDialogs = AccountDialogs.INSTANCE;
         requestBuilder.header("X-language", accountDialogs.getUserLanguage());
         requestBuilder.header("X-Device-Id", userSession.getDeviceId());
         requestBuilder.header("X-Device-Model", accountDialogs.getDeviceModel());
         requestBuilder.header("x-pn", packageName);
         Request request = requestBuilder.build();
         return chain.proceed(request);
      } catch (Throwable throwable) {
         // The call's own I/O failure is passed on, so a request the server may have taken is not
         // sent again; on any other failure, retry with the original request
         if (throwable instanceof IOException) {
            throw (IOException) throwable;
         }
         throwable.printStackTrace();
         return chain.proceed(chain.request());
      }
   }
}
