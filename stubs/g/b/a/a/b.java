// Stand-in for the billing library's BillingClient (shrunk name g.b.a.a.b).
package g.b.a.a;

/**
 * Declares only the ready check, unlike the library's client.
 */
public abstract class b {
    /** Ready: connected to the store service. */
    public abstract boolean a();
}
