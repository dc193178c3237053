/*
 * Maps a key string to a title string. Transactions with a non-empty url that pass
 * TransactionKeyFilter for the key are mapped by TitleExtractor, and the first result is taken.
 */
package app.billing;

import common.util.Streams;

import j.a.k0.b2;
import j.a.k0.n2;

public final class ProductTitleMapper implements j.a.j0.g_2 {
    public final PurchaseManager purchaseManager;

    public ProductTitleMapper(PurchaseManager purchaseManager) {
        this.purchaseManager = purchaseManager;
    }

    @Override
    public final Object apply(Object obj) {
        PurchaseManager manager = this.purchaseManager;
        String key = (String) obj;
        // An empty transaction list triggers loadTransactions before streaming, so a first lookup
        // reads stored transactions.
        if (manager.transactions.isEmpty()) {
            manager.loadTransactions();
        }
        n2 all = Streams.stream(manager.transactions);
        n2 withUrl = ((b2) all).b(NonEmptyUrlFilter.INSTANCE);
        n2 matching = ((b2) withUrl).b(new TransactionKeyFilter(key));
        return (String) ((b2) ((b2) matching).F(TitleExtractor.INSTANCE)).c().j(null);
    }
}
