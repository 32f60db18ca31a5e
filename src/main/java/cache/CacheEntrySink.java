package cache;

import cache.e_2;

import pf.b0_2;
import pf.l_2;

public final class CacheEntrySink extends l_2 {
   public boolean closed;

   public final e_2.b_2 entry;
   public final b0_2 source;

   public CacheEntrySink(e_2.b_2 entry, b0_2 source, b0_2 delegate) {
      super(delegate);
      this.entry = entry;
      this.source = source;
   }

   @Override
   public void close() {
      super.close();
      // The flag stops repeated close calls from lowering the shared count more than once. The
      // count is changed only under the owner's lock.
      if (!this.closed) {
         this.closed = true;
         synchronized (this.entry.this$0) {
            e_2.b_2 entry = this.entry;
            if (--entry.g == 0 && entry.e) {
               entry.this$0.N(entry);
            }
         }
      }

   }
}
