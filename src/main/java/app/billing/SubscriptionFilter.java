/*
 * Predicate that keeps content items whose type is exactly "subscription". A null type fails
 * because equals is called on the literal.
 */
package app.billing;

import app.model.store.ContentItem;

public final class SubscriptionFilter implements j.a.j0.n_2 {
    public static final SubscriptionFilter INSTANCE = new SubscriptionFilter();

    @Override
    public final boolean test(Object obj) {
        return "subscription".equals(((ContentItem) obj).getType());
    }
}
