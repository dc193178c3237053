/*
 * A stateless ListCallback singleton that discards every PagedResult it gets, the same as
 * EmptyResultListener.
 */
package app.storage;

import app.net.ListCallback;
import app.net.PagedResult;

public final class IgnoredResultListener implements ListCallback {
    public static final IgnoredResultListener INSTANCE = new IgnoredResultListener();

    @Override
    public final void onResult(PagedResult pagedResult) {
    }
}
