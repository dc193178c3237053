/*
 * Builds the purchase record that is sent for verification, from the store sku and token plus the
 * catalogue item's type and reference fields.
 */
package core.billing;

import app.model.store.ContentItem;
import app.purchase.PurchaseInfo;

public final class PurchaseInfoFactory {
    /**
     * The receipt to verify: the token is PurchaseInfo's second argument.
     */
    public static PurchaseInfo create(ContentItem item, String sku, String token) {
        return new PurchaseInfo(sku, token, item.getType(), item.getReferenceId(), item.getReferenceType());
    }
}
