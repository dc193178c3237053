// Stand-in for the billing library's product details query task (shrunk name g.b.a.a.r_2): answers from the store's products.
package g.b.a.a;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class r_2 implements Callable<Object> {
    private final c client;
    private final k_2 params;
    private final h listener;

    public r_2(c client, k_2 params, h listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() {
        ArrayList<i_2> found = new ArrayList<>();
        for (Object o : params.a) {
            k_2.b product = (k_2.b) o;
            i_2 details = client.products.get(product.a);
            if (details != null && details.d.equals(product.b)) {
                found.add(details);
            }
        }
        listener.a(c0.i, found);
        return null;
    }
}
