/*
 * Mapping function that builds purchase info from a stored transaction, taking the item and its
 * SKU from the transaction's product or else from the request's.
 */
package app.billing;

import app.billing.receipt.PurchaseTransaction;
import app.model.store.ContentItem;
import core.billing.PurchaseInfoFactory;

/**
 * Purchase info from a stored transaction; the request's product stands in when the record has none.
 */
public final class TransactionToPurchaseInfo implements j.a.j0.g_2 {
    public final PurchaseRequest request;

    public TransactionToPurchaseInfo(PurchaseManager manager, PurchaseRequest request) {
        this.request = request;
    }

    @Override
    public final Object apply(Object obj) {
        PurchaseTransaction transaction = (PurchaseTransaction) obj;
        // If neither the record nor the request has a product, item.getSku throws.
        ContentItem item = transaction.item != null ? transaction.item : request.item;
        return PurchaseInfoFactory.create(item, item.getSku(), transaction.token);
    }
}
