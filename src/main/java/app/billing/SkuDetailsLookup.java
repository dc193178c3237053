/*
 * Returns the product-details entry stored under the fixed sku in the incoming Map; a missing key
 * gives null.
 */
package app.billing;

import java.util.Map;

public final class SkuDetailsLookup implements j.a.j0.g_2 {
    public final String sku;

    public SkuDetailsLookup(String sku) {
        this.sku = sku;
    }

    @Override
    public final Object apply(Object obj) {
        String sku = this.sku;
        return (g.b.a.a.i_2) ((Map) obj).get(sku);
    }
}
