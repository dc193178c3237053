/*
 * Predicate that keeps content items whose SKU is in the given set. The set is held by reference,
 * so later changes to it affect results.
 */
package app.billing;

import app.model.store.ContentItem;

import java.util.Set;

public final class SkuSetFilter implements j.a.j0.n_2 {
    public final Set skus;

    public SkuSetFilter(Set skus) {
        this.skus = skus;
    }

    @Override
    public final boolean test(Object obj) {
        return this.skus.contains(((ContentItem) obj).getSku());
    }
}
