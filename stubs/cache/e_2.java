package cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for okhttp's DiskLruCache (okhttp3.internal.cache; the served okhttp keeps its entries'
 * source count and zombie flag internal): the disk cache whose entries CacheEntrySink reads. It
 * keeps its entries by key, and an entry dropped while sources still read it stays as a zombie
 * until the last one closes.
 */
public class e_2 {
   public final Map<String, b_2> entries = new LinkedHashMap<>();

   /** removeEntry: forgets the entry; true when it was held. */
   public synchronized boolean N(b_2 entry) {
      return this.entries.remove(entry.key, entry);
   }

   /** One cache entry (DiskLruCache.Entry). */
   public static final class b_2 {
      public final e_2 this$0;
      public final String key;
      // lockingSourceCount: sources open on this entry
      public int g;
      // zombie: removed from the cache while sources were still open
      public boolean e;

      public b_2(e_2 cache, String key) {
         this.this$0 = cache;
         this.key = key;
      }
   }
}
