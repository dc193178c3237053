package app.core.net;

import app.net.ResultCallback;
import app.net.model.PurchaseResponse;
import app.purchase.PurchaseInfo;

/**
 * The app's server API.
 */
public interface Api {
    void follow(String userId, ResultCallback callback);

    void unfollow(String userId, ResultCallback callback);

    void verifyPurchase(PurchaseInfo info, ResultCallback<PurchaseResponse> callback);
}
