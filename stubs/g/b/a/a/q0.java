// Stand-in for the billing library's older buy intent request (shrunk name g.b.a.a.q0): the store's answer for the product.
package g.b.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class q0 implements Callable<Bundle> {
    private final c client;
    private final String productId;
    private final String productType;

    public q0(c client, String productId, String productType) {
        this.client = client;
        this.productId = productId;
        this.productType = productType;
    }

    @Override
    public Bundle call() {
        return client.buy(productId, productType);
    }
}
