/*
 * Handles the store's answer to a product details query for GooglePlayBillingManager. On success
 * it records each item in the manager's skus and in skuDetailsById, keyed by item.c; on failure it
 * only logs.
 */
package app.billing;

import java.util.List;

/**
 * Takes the store's product details into the manager's lookups, then runs the next step.
 */
public final class ProductDetailsListener implements g.b.a.a.h {
    public final GooglePlayBillingManager owner;
    public final Runnable next;

    public ProductDetailsListener(GooglePlayBillingManager owner, Runnable next) {
        this.owner = owner;
        this.next = next;
    }

    @Override
    public final void a(g.b.a.a.f_2 result, List<g.b.a.a.i_2> details) {
        if (result.a_4 == 0) {
            for (g.b.a.a.i_2 item : details) {
                owner.skus.add(item.c);
                owner.skuDetailsById.put(item.c, item);
            }
        } else {
            t.a.a.d.k("querySkuDetails failed: %d %s", result.a_4, result.b);
        }
        // next runs on both paths, so a failed query does not stall the step chained after it.
        next.run();
    }
}
