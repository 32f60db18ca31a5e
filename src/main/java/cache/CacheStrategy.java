/*
 * Holds a request to send over the network and a cached response, and tests whether a response may
 * be kept from its status code, its headers and the no-store flags of both response and request.
 */
package cache;

import okhttp3.Request;
import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;

public final class CacheStrategy {
   public final Request networkRequest;
   public final Response cacheResponse;

   public CacheStrategy(Request networkRequest, Response cacheResponse) {
      super();
      this.networkRequest = networkRequest;
      this.cacheResponse = cacheResponse;
   }

   public static final boolean isCacheable(Response response, Request request) {
      Intrinsics.checkNotNullParameter(response, "response");
      Intrinsics.checkNotNullParameter(request, "request");
      int code = response.code();
      // Codes in this first list, such as 200 or 204, skip every extra test and depend only on the
      // no-store check at the end.
      if (code != 200 && code != 410 && code != 414 && code != 501 && code != 203 && code != 204) {
         if (code != 307) {
            if (code == 308 || code == 404 || code == 405) {
               return !response.cacheControl().noStore() && !request.cacheControl().noStore();
            }
            // Of the codes left, 300 and 301 pass on no-store alone, and 302 joins 307 at the
            // header check below. Any other code, such as 500, returns false.
            switch (code) {
            case 300:
            case 301:
               return !response.cacheControl().noStore() && !request.cacheControl().noStore();
            case 302:
               break;
            default:
               return false;
            }
         }

         // 302 and 307 need an Expires header or one of these cache-control values
         if (response.header("Expires") == null && response.cacheControl().maxAgeSeconds() == -1 && !response.cacheControl().isPublic()
                 && !response.cacheControl().isPrivate()) {
            return false;
         }
      }

      // Either side asking for no-store rejects the response, whatever its status code.
      return !response.cacheControl().noStore() && !request.cacheControl().noStore();
   }
}
