package cache;

import bf.d0_2;
import bf.i0_2;

public final class CacheStrategy {
   public final d0_2 networkRequest;
   public final i0_2 cacheResponse;

   public CacheStrategy(d0_2 networkRequest, i0_2 cacheResponse) {
      super();
      this.networkRequest = networkRequest;
      this.cacheResponse = cacheResponse;
   }

   public static final boolean isCacheable(i0_2 response, d0_2 request) {
      c7.e_2.n(response, "response");
      c7.e_2.n(request, "request");
      int code = response.t;
      // The codes listed here go straight to the final check. 300, 301, 308, 404 and 405 return
      // that same check early. 302 and 307 must first pass the header test, and every other code
      // is never cacheable.
      if (code != 200 && code != 410 && code != 414 && code != 501 && code != 203 && code != 204) {
         if (code != 307) {
            if (code == 308 || code == 404 || code == 405) {
               return !response.a().b && !request.a().b;
            }
            switch (code) {
            case 300:
            case 301:
               return !response.a().b && !request.a().b;
            case 302:
               break;
            default:
               return false;
            }
         }

         // 302 and 307 need an Expires header or one of these cache-control values
         if (i0_2.d(response, "Expires", null, 2) == null && response.a().c == -1 && !response.a().f
                 && !response.a().e) {
            return false;
         }
      }

      return !response.a().b && !request.a().b;
   }
}
