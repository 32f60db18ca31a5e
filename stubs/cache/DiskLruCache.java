/*
 * Entries live only in a map; removeEntry neither deletes files nor sets zombie, unlike okhttp's.
 */
package cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for okhttp's DiskLruCache (okhttp3.internal.cache; the served okhttp keeps its entries'
 * source count and zombie flag internal): the disk cache whose entries CacheEntrySource reads. It
 * keeps its entries by key, and an entry dropped while sources still read it stays as a zombie
 * until the last one closes.
 */
public class DiskLruCache {
   public final Map<String, Entry> entries = new LinkedHashMap<>();

   /** Forgets the entry; true when it was held. */
   public synchronized boolean removeEntry(Entry entry) {
      return this.entries.remove(entry.key, entry);
   }

   /** One cache entry (DiskLruCache.Entry). */
   public static final class Entry {
      public final DiskLruCache cache;
      public final String key;
      // sources open on this entry
      public int lockingSourceCount;
      // removed from the cache while sources were still open
      public boolean zombie;

      public Entry(DiskLruCache cache, String key) {
         this.cache = cache;
         this.key = key;
      }
   }
}
