/*
 * Declares the server calls; ApiClient sends them over HTTP, and AppComponent holds it as api.
 */
package app.core.net;

import app.net.ResultCallback;
import app.net.model.PurchaseResponse;
import app.purchase.PurchaseInfo;

/**
 * The app's server API.
 */
public interface Api {
    void verifyPurchase(PurchaseInfo info, ResultCallback<PurchaseResponse> callback);
}
