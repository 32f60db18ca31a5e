/*
 * Shared comparator that orders Comparable values in ascending order using their own compareTo.
 * Its reversed form is the shared descending comparator.
 */
package ordering;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator {
   public static final NaturalOrderComparator instance = new NaturalOrderComparator();

   @Override
   public final Comparator reversed() {
      return ReverseOrderComparator.instance;
   }

   @Override
   public int compare(Object first, Object second) {
      // Arguments that are not Comparable fail here with ClassCastException, and nulls fail the
      // checks below.
      Comparable a = (Comparable) first;
      Comparable b = (Comparable) second;
      Intrinsics.checkNotNullParameter(a, "a");
      Intrinsics.checkNotNullParameter(b, "b");
      return a.compareTo(b);
   }
}
