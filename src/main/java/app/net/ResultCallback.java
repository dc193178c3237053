/*
 * Receives an ApiResult whose value type carries a chat message list.
 */
package app.net;

import app.net.model.MessagesHolder;

public interface ResultCallback<T extends MessagesHolder> {
    void onResult(final ApiResult<T> result);
}
