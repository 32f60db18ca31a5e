/*
 * OkHttp calls this on the thread of the call that got the 401 and sends whatever request it
 * returns, while null stops retrying. UserSession holds the tokens shared with every call.
 */
package app.network;

import com.velvalin.freemoney.pro.model.TokenModel;
import com.velvalin.freemoney.pro.network.request.RefreshTokenBody;

import org.koin.java.KoinJavaComponent;

import app.network.continuations.TokenRepository;
import app.util.UserSession;
import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Answers a 401 (the access token expired): TokenRepository trades the session's refresh token for
 * new tokens, which are stored, and the call is sent again with the new Auth-Token. Once per call;
 * never for the refresh call itself. One refresh at a time (the server rotates the refresh token):
 * a call whose token another call replaced meanwhile is sent again with the current one.
 */
public final class TokenAuthenticator implements Authenticator {
   @Override
   public synchronized Request authenticate(Route route, Response response) {
      String refreshToken = UserSession.INSTANCE.getRefreshToken();
      // priorResponse() is non-null once this call has already been retried, so a second 401 gives
      // up instead of looping.
      if (response.priorResponse() != null || refreshToken.isEmpty()
            || response.request().url().encodedPath().endsWith("/token/refresh")) {
         return null;
      }
      String accessToken = UserSession.INSTANCE.getAccessToken();
      // A mismatch means another call refreshed while this one waited on the lock, so it is resent
      // without a second refresh.
      if (!accessToken.equals(response.request().header("Auth-Token"))) {
         return response.request().newBuilder().header("Auth-Token", accessToken).build();
      }
      TokenRepository tokenRepository = KoinJavaComponent.get(TokenRepository.class);
      // The refresh runs on this thread inside the lock; a null result, or one without an access
      // token, passes the 401 back to the caller.
      TokenModel token = tokenRepository.getUpdatedToken(new RefreshTokenBody(refreshToken));
      if (token == null || token.getAccessToken() == null) {
         return null;
      }
      UserSession.INSTANCE.setAccessToken(token.getAccessToken());
      // When the response carries no refresh token, the stored one is kept.
      if (token.getRefreshToken() != null) {
         UserSession.INSTANCE.setRefreshToken(token.getRefreshToken());
      }
      return response.request().newBuilder().header("Auth-Token", token.getAccessToken()).build();
   }
}
