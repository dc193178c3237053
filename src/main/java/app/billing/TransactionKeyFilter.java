/*
 * Predicate over PurchaseTransaction objects that compares one fixed key with each transaction's
 * url and product SKU.
 */
package app.billing;

import app.billing.receipt.PurchaseTransaction;

/**
 * Matches a transaction whose url or product SKU is the key.
 */
public final class TransactionKeyFilter implements j.a.j0.n_2 {
    public final String key;

    public TransactionKeyFilter(String key) {
        this.key = key;
    }

    @Override
    public final boolean test(Object obj) {
        PurchaseTransaction transaction = (PurchaseTransaction) obj;
        // key must be non-null, because key.equals runs first; a transaction without a product can
        // match only on its url.
        return key.equals(transaction.url) || transaction.item != null && key.equals(transaction.item.getSku());
    }
}
