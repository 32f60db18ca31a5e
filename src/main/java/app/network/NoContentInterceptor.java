/*
 * Adds client headers to each outgoing request, forwards it, and rewrites a 204 reply. The headers
 * are: an environment marker when the files path differs from the configured one, the session
 * token when it is non-empty, then the app, language and device headers on every request that gets
 * this far. After the server answers, an empty 204 becomes a 419 carrying "{}", so Retrofit
 * reports it as unsuccessful with a readable error body.
 */
package app.network;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.app.VelvalinApp;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.util.AccountDialogs;
import app.util.UserSession;

public final class NoContentInterceptor implements Interceptor {
   @Override
   public Response intercept(Chain chain) throws IOException {
      try {
         UserSession userSession = UserSession.INSTANCE;
         String token = userSession.getAccessToken();
         String packageName = VelvalinApp.getInstance().getPackageName();
         Request.Builder requestBuilder = chain.request().newBuilder();
         String appDirectory = VelvalinApp.getInstance().getString(R.string.app_directory);
         // Compares the runtime files path with the path stored in resources; any mismatch adds
         // the X-Environment header.
         boolean sameDirectory = VelvalinApp.getInstance().getFilesDir().getPath().equals(appDirectory);
         if (!sameDirectory) {
            requestBuilder.header("X-Environment", "clone");
         }

         // An empty token omits only Auth-Token; both branches set the same remaining headers. A
         // null token throws instead, and the catch block handles it.
         if (token.length() > 0) {
            requestBuilder.header("Auth-Token", token);
            requestBuilder.header("appn", "4");
            AccountDialogs accountDialogs = AccountDialogs.INSTANCE;
            requestBuilder.header("X-language", accountDialogs.getUserLanguage());
            requestBuilder.header("X-Device-Id", userSession.getDeviceId());
            requestBuilder.header("X-Device-Model", accountDialogs.getDeviceModel());
         } else {
            requestBuilder.header("appn", "4");
            AccountDialogs accountDialogs = AccountDialogs.INSTANCE;
            requestBuilder.header("X-language", accountDialogs.getUserLanguage());
            requestBuilder.header("X-Device-Id", userSession.getDeviceId());
            requestBuilder.header("X-Device-Model", accountDialogs.getDeviceModel());
         }

         requestBuilder.header("x-pn", packageName);
         Request request = requestBuilder.build();
         Response response = chain.proceed(request);
         // A 204 reply is turned into code 419 with an empty JSON object as body
         if (response.code() == 204) {
            // The media type names no charset, so the string is encoded as UTF-8, giving a
            // two-byte body.
            ResponseBody body = ResponseBody.create("{}", MediaType.get("application/json"));
            return response.newBuilder().code(419).body(body).build();
         }
         return response;
      } catch (Throwable throwable) {
         // The call's own I/O failure is passed on, so a request the server may have taken is not
         // sent again; on any other failure, retry with the original request
         if (throwable instanceof IOException) {
            throw (IOException) throwable;
         }
         throwable.printStackTrace();
         // The fallback request carries only the headers it arrived with, and its reply skips the
         // 204 rewrite.
         return chain.proceed(chain.request());
      }
   }
}
