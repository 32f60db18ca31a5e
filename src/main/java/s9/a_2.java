package s9;

import da.k_2;

import h9.d_2;

import j4.g_2;

import com.google.firebase.FirebaseApp;

/**
 * Holds the four values that b_2 hands back, chosen by provider id.
 */
public class a_2 {
  public final FirebaseApp a;
  public final d_2 b;
  public final g9.Provider<k_2> c;
  public final g9.Provider<g_2> d;

  public a_2(
      FirebaseApp a,
      d_2 b,
      g9.Provider<k_2> c,
      g9.Provider<g_2> d) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
  }
}
