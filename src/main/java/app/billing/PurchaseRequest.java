/*
 * Immutable holder for the product of one purchase attempt, wrapped in
 * PurchaseManager.currentRequest.
 */
package app.billing;

import app.model.store.ContentItem;

/**
 * The product the user is buying.
 */
public final class PurchaseRequest {
    public final ContentItem item;

    public PurchaseRequest(ContentItem item) {
        this.item = item;
    }
}
