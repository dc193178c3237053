/*
 * Finishes one store purchase once the server replies. onResult updates the stored transaction for
 * this purchase. On success it adds the granted SKUs to the app's purchases, may replace the
 * signed-in user, acknowledges through the manager's client and passes that outcome to
 * SimplePurchaseResultHandler. Every failure path goes through PurchaseManager.onPurchaseError,
 * which also clears the request in progress.
 */
package app.billing;

import com.android.billingclient.api.Purchase;
import com.codes.app.App;
import com.codes.network.exception.DataRequestException;

import app.billing.receipt.PurchaseTransaction;
import app.net.ApiResult;
import app.net.ResultCallback;
import app.net.model.PurchaseResponse;
import app.subscription.UserSubscription;

/**
 * The server's answer on a purchase: when it confirms the purchase, the transaction is marked
 * verified, the products it names are owned, the user it carries (if any) is signed in, and the
 * purchase is acknowledged with the store and stored. A refusal marks the transaction unverified;
 * a failed request leaves it as it was, so a later restore sends it again. Both are purchase errors.
 */
public final class PurchaseVerifiedCallback implements ResultCallback<PurchaseResponse> {
    public final GooglePlayBillingManager manager;
    public final Purchase purchase;

    public PurchaseVerifiedCallback(GooglePlayBillingManager manager, Purchase purchase) {
        this.manager = manager;
        this.purchase = purchase;
    }

    @Override
    public void onResult(ApiResult<PurchaseResponse> result) {
        PurchaseManager purchases = App.instance.services.purchaseManager();
        try {
            PurchaseResponse response = result.get();
            PurchaseTransaction transaction = purchases.transactionStore.findByToken(purchase.b()).a;
            // A purchase with no record stored under purchase.b() skips this update but is still
            // granted and acknowledged on success.
            if (transaction != null) {
                transaction.verified = response.isPurchaseSuccess();
                purchases.transactionStore.save(transaction);
                purchases.loadTransactions();
            }
            if (!response.isPurchaseSuccess()) {
                purchases.onPurchaseError(response.getMessage());
                return;
            }
            // The SKUs come from the server's list, not from this one purchase, so a single answer
            // can grant several products.
            for (PurchaseResponse.Purchase granted : response.getPurchases()) {
                App.instance.services.getPurchases().add(granted.getSku());
            }
            // The answer's user, with the permissions the purchase gave, is the signed-in user now.
            if (response.getUser().e()) UserSubscription.setUser(response.getUser().c());
            String token = purchase.b();
            // The result of the acknowledgement through the manager's client, not the server's
            // answer, is what SimplePurchaseResultHandler receives.
            g.b.a.a.f_2 acknowledged = manager.observeClient().f(client -> ((g.b.a.a.c) client).acknowledge(token)).j(g.b.a.a.c0.j);
            new SimplePurchaseResultHandler(manager, purchase).handleResult(acknowledged);
        } catch (DataRequestException e) {
            purchases.onPurchaseError(e.getMessage());
        }
    }
}
