/*
 * Pairs a content item with its list of codes; the fields are final but the list itself stays
 * mutable.
 */
package com.codes.storage;

import app.model.ContentItem;

/**
 * The record kept for an item: the item and its codes.
 */
public class StoredCodesObject {
    public final ContentItem item;
    public final PersistentList codes;

    public StoredCodesObject(ContentItem item, PersistentList codes) {
        this.item = item;
        this.codes = codes;
    }
}
