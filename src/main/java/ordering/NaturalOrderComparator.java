package ordering;

import c7.e_2;

import java.util.Comparator;

/**
 * Orders values by their own compareTo. reversed() returns the shared reverse instance rather than
 * a new wrapper.
 */
public final class NaturalOrderComparator implements Comparator {
   public static final NaturalOrderComparator instance = new NaturalOrderComparator();

   @Override
   public final Comparator reversed() {
      return (Comparator)ReverseOrderComparator.instance;
   }

   @Override
   public int compare(Object first, Object second) {
      Comparable a = (Comparable) first;
      Comparable b = (Comparable) second;
      e_2.n(a, "a");
      e_2.n(b, "b");
      return a.compareTo(b);
   }
}
