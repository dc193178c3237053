/*
 * Passes a ContentItem only when it is available and invert is false; with invert true, test
 * returns false for every item.
 */
package app.subscription;

import app.model.feed.ContentItem;

import j.a.j0.n_2;

public final class FlagFilter implements n_2<ContentItem> {

    public final boolean invert;

    public FlagFilter(boolean invert) {
        this.invert = invert;
    }

    @Override
    public final boolean test(ContentItem item) {
        return item.isAvailable() && !invert;
    }
}
