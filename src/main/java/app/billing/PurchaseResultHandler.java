/*
 * Handles the result of a purchase step. When a_4 is 0, it converts the stored Purchase with the
 * manager and passes a StorePurchaseTask for the app's SkuRepository to AppUtils.runOnMainThread.
 * On any other code it passes b to t.a.a.d.k with the format "Error: %s".
 */
package app.billing;

import com.android.billingclient.api.Purchase;
import com.codes.app.App;

import app.model.data.PurchaseDetails;
import app.util.AppUtils;

import java.util.Objects;

public final class PurchaseResultHandler {
    public final GooglePlayBillingManager manager;
    public final Purchase purchase;

    public PurchaseResultHandler(GooglePlayBillingManager manager, Purchase purchase) {
        this.manager = manager;
        this.purchase = purchase;
    }

    public final void handleResult(g.b.a.a.f_2 result, String planId) {
        GooglePlayBillingManager manager = this.manager;
        Purchase purchase = this.purchase;
        Objects.requireNonNull(manager);
        if (result.a_4 == 0) {
            SkuRepository repo = App.instance.component.skuRepository();
            // The conversion runs on the calling thread, before the task is handed to
            // runOnMainThread.
            PurchaseDetails model = manager.toPurchaseModel(purchase);
            Objects.requireNonNull(repo);
            AppUtils.runOnMainThread(new StorePurchaseTask(repo, model));
        } else {
            Object[] args = {result.b};
            t.a.a.d.k("Error: %s", args);
        }
    }

}
