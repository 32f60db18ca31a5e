package cache;

import ae.m_2;

import java.io.IOException;

import ke.l_2;

import pf.f_2;
import pf.k_2;
import pf.z_2;

/**
 * After the first IOException, later writes, flushes and closes do nothing. onError runs once, and
 * callers never see the exception.
 */
public class FaultHidingSink extends k_2 {
   public boolean failed;
   public final l_2<IOException, m_2> onError;

   public FaultHidingSink(z_2 delegate, l_2<? super IOException, m_2> onError) {
      super(delegate);
      c7.e_2.n(delegate, "delegate");
      this.onError = (l_2<IOException, m_2>) onError;
   }

   @Override
   public void O(f_2 source, long byteCount) {
      c7.e_2.n(source, "source");
      if (this.failed) {
         // Skipping drains the bytes as if they had been written, so the caller's buffer does not
         // keep growing.
         source.skip(byteCount);
      } else {
         try {
            // lets the IOException catch compile, the write call declares no checked exception
            if (false) {
               throw (IOException) null;
            }
            super.O(source, byteCount);
         } catch (IOException e) {
            this.failed = true;
            this.onError.r(e);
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
            this.p.flush();
         } catch (IOException e) {
            this.failed = true;
            this.onError.r(e);
         }

      }
   }

   @Override
   public void close() {
      // Once failed, the delegate is never closed here.
      if (!this.failed) {
         try {
            if (false) {
               throw (IOException) null;
            }
            super.close();
         } catch (IOException e) {
            this.failed = true;
            this.onError.r(e);
         }

      }
   }
}
