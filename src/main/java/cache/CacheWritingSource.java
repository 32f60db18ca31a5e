package cache;

import cache.c_2;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import pf.b0_2;
import pf.c0_2;
import pf.f_2;
import pf.h_2;
import pf.i_2;

/**
 * Passes reads through from source and copies each chunk into cacheSink. The closed flag makes the
 * cache end exactly once, either completed or aborted.
 */
public final class CacheWritingSource implements b0_2 {
   public boolean closed;
   public final i_2 source;
   public final c_2 cacheRequest;
   public final h_2 cacheSink;

   public CacheWritingSource(i_2 source, c_2 cacheRequest, h_2 cacheSink) {
      super();
      this.source = source;
      this.cacheRequest = cacheRequest;
      this.cacheSink = cacheSink;
   }

   @Override
   public long E(f_2 sink, long byteCount) {
      try {
         c7.e_2.n(sink, "sink");

         long bytesRead;
         try {
            // lets the IOException catch compile, the read call declares no checked exception
            if (false) {
               throw (IOException) null;
            }
            bytesRead = this.source.E(sink, byteCount);
         } catch (IOException e) {
            // A failed read aborts the cache entry once. The error is still rethrown to the
            // caller.
            if (!this.closed) {
               this.closed = true;
               this.cacheRequest.a();
            }

            throw e;
         }

         // At end of input the copy is complete, so the cache sink is closed rather than aborted.
         if (bytesRead == -1L) {
            if (!this.closed) {
               this.closed = true;
               this.cacheSink.close();
            }

            return -1L;
         } else {
            // The new bytes are the last bytesRead bytes of sink. For example, with q at 8192
            // after reading 100, copying starts at offset 8092.
            sink.I(this.cacheSink.b(), sink.q - bytesRead, bytesRead);
            this.cacheSink.J();
            return bytesRead;
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public c0_2 c() {
      return this.source.c();
   }

   @Override
   public void close() {
      // An early close aborts the partial cache entry unless the 100 ms check passes. The source
      // is closed in every case.
      if (!this.closed && !cf.c_2.h(this, 100, TimeUnit.MILLISECONDS)) {
         this.closed = true;
         this.cacheRequest.a();
      }

      this.source.close();
   }

   // throws a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
