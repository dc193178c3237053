/*
 * Receives the result for a request for a page of content items.
 */
package app.net;

import app.model.ContentItem;

public interface ListCallback<T extends ContentItem> {
    void onResult(final PagedResult<T> result);
}
