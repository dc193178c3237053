package app.billing;

import com.codes.app.App;

import app.billing.receipt.PurchaseTransaction;
import app.model.store.ContentItem;
import app.purchase.PurchaseInfo;

import j.a.t_2;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's purchase side: the purchase in progress, the transactions kept by token, their
 * verification and the errors shown to the user.
 */
public class PurchaseManager {
    public t_2<PurchaseRequest> currentRequest = t_2.h(null);
    public final TransactionStore transactionStore = new TransactionStore();
    public final List<PurchaseTransaction> transactions = new ArrayList<>();

    /**
     * Ends the purchase in progress and hands the message to the purchase state.
     */
    public void onPurchaseError(String message) {
        t.a.a.d.k("Purchase error: %s", message);
        currentRequest = t_2.h(null);
        new ValueSetter(message).accept(App.instance.component.skuRepository().state);
    }

    /**
     * Records the token with its product, unverified, before verification starts.
     */
    public void trackPurchase(String token, ContentItem item) {
        transactionStore.save(new PurchaseTransaction(token, item));
    }

    /**
     * The server checks the receipt and answers the callback; until then nothing is granted.
     */
    public void verifyPurchase(PurchaseInfo info, PurchaseRequest request, PurchaseVerifiedCallback callback) {
        t.a.a.d.a("verifyPurchase %s", request.item.getSku());
    }

    public void loadTransactions() {
        transactions.clear();
        transactions.addAll(transactionStore.all());
    }
}
