// Stand-in for the billing library's buy intent request (shrunk name g.b.a.a.t_2): the store's answer for the product, as q0.
package g.b.a.a;

import android.os.Bundle;

public final class t_2 extends q0 {
    /**
     * Ignores apiVersion, params and extras; the library sends them to the store.
     */
    public t_2(c client, int apiVersion, String productId, String productType, e_2 params, Bundle extras) {
        super(client, productId, productType);
    }
}
