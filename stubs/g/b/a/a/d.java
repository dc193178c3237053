// Stand-in for the billing library's BillingClientStateListener (shrunk name g.b.a.a.d).
package g.b.a.a;

public interface d {
    void e(f_2 result);
}
