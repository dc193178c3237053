/*
 * Handles a purchase result with one argument. When a_4 is 0, it converts the stored Purchase
 * through the manager and passes a StorePurchaseTask for the app's SkuRepository to
 * AppUtils.runOnMainThread. Any other code sends b to t.a.a.d.k with "Error: %s".
 */
package app.billing;

import com.android.billingclient.api.Purchase;
import com.codes.app.App;

import app.model.data.PurchaseDetails;
import app.util.AppUtils;

import java.util.Objects;

public final class SimplePurchaseResultHandler {
    public final GooglePlayBillingManager manager;
    public final Purchase purchase;

    public SimplePurchaseResultHandler(GooglePlayBillingManager manager, Purchase purchase) {
        this.manager = manager;
        this.purchase = purchase;
    }

    public final void handleResult(g.b.a.a.f_2 dbResult) {
        GooglePlayBillingManager manager = this.manager;
        Purchase purchase = this.purchase;
        Objects.requireNonNull(manager);
        if (dbResult.a_4 == 0) {
            SkuRepository repo = App.instance.component.skuRepository();
            // The model is built on the calling thread; only the repository task is deferred.
            PurchaseDetails model = manager.toPurchaseModel(purchase);
            Objects.requireNonNull(repo);
            AppUtils.runOnMainThread(new StorePurchaseTask(repo, model));
        } else {
            Object[] args = {dbResult.b};
            t.a.a.d.k("Error: %s", args);
        }
    }

}
