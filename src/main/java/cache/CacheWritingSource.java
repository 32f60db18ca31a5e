/*
 * Wraps a source so that every byte read through it is also copied into a cache sink. The cache
 * sink is closed when the source runs out, and the cache request is aborted when a read fails or
 * the reader closes before the end. The closed flag is shared by read and close, so the sink is
 * closed or the request aborted at most once.
 */
package cache;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.Util;
import okhttp3.internal.cache.CacheRequest;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Source;
import okio.Timeout;

public final class CacheWritingSource implements Source {
   /**
    * Set once the cached copy has been finished or abandoned; after that, no further close or
    * abort happens.
    */
   public boolean closed;
   public final BufferedSource source;
   public final CacheRequest cacheRequest;
   public final BufferedSink cacheSink;

   public CacheWritingSource(BufferedSource source, CacheRequest cacheRequest, BufferedSink cacheSink) {
      super();
      this.source = source;
      this.cacheRequest = cacheRequest;
      this.cacheSink = cacheSink;
   }

   @Override
   public long read(Buffer sink, long byteCount) {
      try {
         Intrinsics.checkNotNullParameter(sink, "sink");

         long bytesRead;
         try {
            // lets the IOException catch compile, the read call declares no checked exception
            if (false) {
               throw (IOException) null;
            }
            bytesRead = this.source.read(sink, byteCount);
         } catch (IOException e) {
            // A failed read aborts the cache request instead of closing the cache sink, and the
            // exception still reaches the reader.
            if (!this.closed) {
               this.closed = true;
               this.cacheRequest.abort();
            }

            throw e;
         }

         if (bytesRead == -1L) {
            if (!this.closed) {
               this.closed = true;
               this.cacheSink.close();
            }

            return -1L;
         } else {
            // The new bytes are the last bytesRead bytes of sink. For example, with size at 8192
            // after reading 100, copying starts at offset 8092.
            sink.copyTo(this.cacheSink.getBuffer(), sink.size() - bytesRead, bytesRead);
            // Pushes complete segments on to the cache sink's underlying sink while reading, so
            // bytes do not pile up in its buffer until close.
            this.cacheSink.emitCompleteSegments();
            return bytesRead;
         }
      } catch (Throwable thrown) {
         // Rethrows any failure unchanged, including a checked IOException that read does not
         // declare.
         throw rethrow(thrown);
      }
   }

   @Override
   public Timeout timeout() {
      return this.source.timeout();
   }

   @Override
   public void close() throws IOException {
      // discard tries to read the rest within 100 milliseconds. Reaching the end that way closes
      // the cache sink through read; if it fails, the cache request is aborted.
      if (!this.closed && !Util.discard(this, 100, TimeUnit.MILLISECONDS)) {
         this.closed = true;
         this.cacheRequest.abort();
      }

      // The wrapped source is closed in every case.
      this.source.close();
   }

   // throws a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
