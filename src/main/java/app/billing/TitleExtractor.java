/*
 * Stateless mapping from a PurchaseTransaction to its product's title, or to null when the
 * transaction has no product. Any other argument type fails the cast.
 */
package app.billing;

import app.billing.receipt.PurchaseTransaction;

public final class TitleExtractor implements j.a.j0.g_2 {
    public static final TitleExtractor INSTANCE = new TitleExtractor();

    @Override
    public final Object apply(Object obj) {
        PurchaseTransaction transaction = (PurchaseTransaction) obj;
        return transaction.item != null ? transaction.item.getTitle() : null;
    }
}
