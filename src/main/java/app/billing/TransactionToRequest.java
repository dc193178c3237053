/*
 * Stateless mapping from a stored transaction to a new PurchaseRequest for its product, which may
 * be null.
 */
package app.billing;

import app.billing.receipt.PurchaseTransaction;

public final class TransactionToRequest implements j.a.j0.g_2 {
    public static final TransactionToRequest INSTANCE = new TransactionToRequest();

    @Override
    public final Object apply(Object obj) {
        return new PurchaseRequest(((PurchaseTransaction) obj).item);
    }
}
