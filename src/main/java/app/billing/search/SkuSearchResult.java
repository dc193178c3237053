/*
 * Search result for one product: its id, its type and a content item, which observeItems passes to
 * t_2.h on each call.
 */
package app.billing.search;

import app.model.data.ContentItem;

import j.a.t_2;

/**
 * A product found by SKU, with the content it unlocks.
 */
public class SkuSearchResult {
    public String productId;
    public String productType;
    public ContentItem items;

    public t_2<ContentItem> observeItems() {
        return t_2.h(items);
    }
}
