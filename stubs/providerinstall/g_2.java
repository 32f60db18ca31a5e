package providerinstall;

/** Stand-in for androidx.ads' AutoValue ConnectionPair (not served): a holds the connection client. */
public final class g_2 extends a_2.c_2 {
    public final a_2.HoldingConnectionClient a;

    public g_2(a_2.HoldingConnectionClient a) {
        this.a = a;
    }
}
