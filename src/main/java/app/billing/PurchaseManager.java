/*
 * Coordinates store purchases. start builds the billing manager and must run before purchase,
 * which dereferences billing. purchase records the pending request and launches the store flow.
 * trackPurchase and verifyPurchase keep one transaction per token and send it to the server, and
 * onPurchaseError clears the request and passes the message to the shared purchase state.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;

import com.codes.app.App;

import app.billing.receipt.PurchaseTransaction;
import app.config.ProductConfig;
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
    /**
     * Set by purchase and reset around a null request by onPurchaseError.
     */
    public t_2<PurchaseRequest> currentRequest = t_2.h(null);
    public final TransactionStore transactionStore = new TransactionStore();
    /**
     * In-memory copy of the stored transactions. It is refilled only when loadTransactions runs,
     * so it lags any store write not followed by that call.
     */
    public final List<PurchaseTransaction> transactions = new ArrayList<>();
    public GooglePlayBillingManager billing;

    /**
     * Creates the billing manager on the store's client, gives it the config's products and
     * connects. Subscriptions go to pendingSkus, the set it queries as "subs".
     */
    public void start(Context context, ProductConfig config) {
        billing = new GooglePlayBillingManager();
        billing.billingClient = new g.b.a.a.c(context, billing);
        // A null config leaves both SKU sets empty, and the connection starts anyway.
        if (config != null) {
            for (ContentItem product : config.getProducts()) {
                (SubscriptionFilter.INSTANCE.test(product) ? billing.pendingSkus : billing.inAppSkus).add(product.getSku());
            }
        }
        billing.startConnection();
    }

    /**
     * Opens the store's buy flow for the product; one whose details the store has not given can't
     * be bought.
     */
    public void purchase(Activity activity, ContentItem item) {
        currentRequest = t_2.h(new PurchaseRequest(item));
        g.b.a.a.e_2 params = (g.b.a.a.e_2) billing.findSkuDetails(item.getSku()).f(new BillingFlowParamsFactory(billing)).a;
        if (params == null) {
            onPurchaseError("Product not available: " + item.getSku());
            return;
        }
        new BillingFlowLauncher(activity, params).accept(billing.billingClient);
    }

    /**
     * Ends the purchase in progress and hands the message to the purchase state.
     */
    public void onPurchaseError(String message) {
        t.a.a.d.k("Purchase error: %s", message);
        currentRequest = t_2.h(null);
        new ValueSetter(message).accept(App.instance.component.skuRepository().state);
    }

    /**
     * Records the token with its product, unverified, before verification starts; a record already
     * stored for the token (a restore) is kept as it is until the server answers.
     */
    public void trackPurchase(String token, ContentItem item) {
        if (!transactionStore.findByToken(token).e()) {
            transactionStore.save(new PurchaseTransaction(token, item));
            loadTransactions();
        }
    }

    /**
     * The server checks the receipt and answers the callback; until then nothing is granted.
     */
    public void verifyPurchase(PurchaseInfo info, PurchaseRequest request, PurchaseVerifiedCallback callback) {
        t.a.a.d.a("verifyPurchase %s", request.item.getSku());
        // request is used here only for the log line; the callback receives the server's answer.
        App.instance.services.api.verifyPurchase(info, callback);
    }

    public void loadTransactions() {
        // Clearing and then adding rebuilds the list from the store in the order the preferences
        // map returns, which is not fixed.
        transactions.clear();
        transactions.addAll(transactionStore.all());
    }
}
