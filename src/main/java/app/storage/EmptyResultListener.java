/*
 * A shared, stateless ListCallback whose onResult ignores the PagedResult, for callers that need
 * no response handling.
 */
package app.storage;

import app.net.ListCallback;
import app.net.PagedResult;

public final class EmptyResultListener implements ListCallback {
    public static final EmptyResultListener INSTANCE = new EmptyResultListener();

    @Override
    public final void onResult(PagedResult pagedResult) {
    }
}
