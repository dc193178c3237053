// Stand-in for the billing library's buy intent request (shrunk name g.b.a.a.t_2): the store's answer for the product.
package g.b.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class t_2 implements Callable<Bundle> {
    private final c client;
    private final String productId;
    private final String productType;

    public t_2(c client, int apiVersion, String productId, String productType, e_2 params, Bundle extras) {
        this.client = client;
        this.productId = productId;
        this.productType = productType;
    }

    @Override
    public Bundle call() {
        return client.buy(productId, productType);
    }
}
