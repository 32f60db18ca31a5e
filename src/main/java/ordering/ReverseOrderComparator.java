/*
 * Shared comparator that orders Comparable values in descending order by swapping the arguments to
 * compareTo. Its reversed form is the ascending comparator.
 */
package ordering;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class ReverseOrderComparator implements Comparator {
   public static final ReverseOrderComparator instance = new ReverseOrderComparator();

   @Override
   public final Comparator reversed() {
      return NaturalOrderComparator.instance;
   }

   @Override
   public int compare(Object first, Object second) {
      Comparable a = (Comparable) first;
      Comparable b = (Comparable) second;
      Intrinsics.checkNotNullParameter(a, "a");
      Intrinsics.checkNotNullParameter(b, "b");
      // Swapped operands: for 1 and 2, 2.compareTo(1) is positive, so 2 sorts first.
      return b.compareTo(a);
   }
}
