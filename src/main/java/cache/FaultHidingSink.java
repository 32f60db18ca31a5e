/*
 * Forwards writes, flushes and close to a delegate sink, but turns the first IOException from any
 * of them into a call to onError and a set failed flag instead of throwing. Once failed is set,
 * writes drop their bytes and flush and close do nothing, so callers carry on without seeing the
 * error.
 */
package cache;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public class FaultHidingSink extends ForwardingSink {
   /**
    * Set by the first failure and never cleared.
    */
   public boolean failed;
   public final Function1<IOException, Unit> onError;

   public FaultHidingSink(Sink delegate, Function1<? super IOException, Unit> onError) {
      super(delegate);
      Intrinsics.checkNotNullParameter(delegate, "delegate");
      this.onError = (Function1<IOException, Unit>) onError;
   }

   @Override
   public void write(Buffer source, long byteCount) throws IOException {
      Intrinsics.checkNotNullParameter(source, "source");
      if (this.failed) {
         // Skipping still consumes byteCount bytes from source, as a successful write would, so
         // the caller's buffer stays in step.
         source.skip(byteCount);
      } else {
         try {
            // lets the IOException catch compile, the write call declares no checked exception
            if (false) {
               throw (IOException) null;
            }
            super.write(source, byteCount);
         } catch (IOException e) {
            this.failed = true;
            // onError runs at most once, because failed blocks every later write, flush and close.
            this.onError.invoke(e);
         }

      }
   }

   @Override
   public void flush() {
      if (!this.failed) {
         try {
            if (false) {
               throw (IOException) null;
            }
            delegate().flush();
         } catch (IOException e) {
            this.failed = true;
            this.onError.invoke(e);
         }

      }
   }

   @Override
   public void close() {
      if (!this.failed) {
         try {
            if (false) {
               throw (IOException) null;
            }
            super.close();
         } catch (IOException e) {
            this.failed = true;
            this.onError.invoke(e);
         }

      }
   }
}
