/*
 * Fixes the parse type to PagedResponse, so T must be a type a PagedResponse can be used as;
 * otherwise the cast fails when the callback reads the result.
 */
package app.core.net.request;

import app.net.ResultCallback;
import app.net.model.MessagesHolder;
import app.net.model.PagedResponse;

/**
 * Reads an upload reply: a page whose objects hold what the upload changed (the updated user).
 */
public class UploadCallbackAdapter<T extends MessagesHolder> extends TypedCallbackAdapter<T> {
    public UploadCallbackAdapter(ResultCallback<T> callback) {
        super((Class<T>) (Class<?>) PagedResponse.class, callback);
    }
}
