package cache;

import java.io.IOException;

import okio.ForwardingSource;
import okio.Source;

public final class CacheEntrySink extends ForwardingSource {
   public boolean closed;

   public final e_2.b_2 entry;
   public final Source source;

   public CacheEntrySink(e_2.b_2 entry, Source source, Source delegate) {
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
         synchronized (this.entry.this$0) {
            e_2.b_2 entry = this.entry;
            if (--entry.g == 0 && entry.e) {
               entry.this$0.N(entry);
            }
         }
      }

   }
}
