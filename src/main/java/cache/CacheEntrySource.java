/*
 * Wraps a source read from a disk cache entry and, on close, lowers that entry's count of open
 * sources. When the last open source of an entry marked zombie closes, the entry is removed from
 * its cache.
 */
package cache;

import java.io.IOException;

import okio.ForwardingSource;
import okio.Source;

public final class CacheEntrySource extends ForwardingSource {
   public boolean closed;

   public final DiskLruCache.Entry entry;
   public final Source source;

   public CacheEntrySource(DiskLruCache.Entry entry, Source source, Source delegate) {
      super(delegate);
      this.entry = entry;
      this.source = source;
   }

   @Override
   public void close() throws IOException {
      super.close();
      // The flag stops repeated close calls from lowering the shared count more than once. The
      // count is changed only under the owner's lock.
      if (!this.closed) {
         this.closed = true;
         synchronized (this.entry.cache) {
            DiskLruCache.Entry entry = this.entry;
            // Removal needs both conditions. A zombie entry that still has other open sources
            // stays until the last of them closes.
            if (--entry.lockingSourceCount == 0 && entry.zombie) {
               entry.cache.removeEntry(entry);
            }
         }
      }

   }
}
