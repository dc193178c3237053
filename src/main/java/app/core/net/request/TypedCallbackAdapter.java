/*
 * Receives the raw reply from the executor and turns both outcomes into one ApiResult: a value
 * with a null error, or a null value with an error, so the callback handles both in one place.
 */
package app.core.net.request;

import com.codes.network.exception.DataRequestException;

import app.core.net.ApiClient;
import app.net.ApiCallbacks;
import app.net.ApiResult;
import app.net.Indexable;
import app.net.ResultCallback;
import app.net.model.MessagesHolder;

import timber.log.Timber;

/**
 * Parses a reply body into the given type and hands it to the callback as an ApiResult; an error
 * status or an unreadable body gives a DataRequestException.
 */
public class TypedCallbackAdapter<T extends MessagesHolder> implements ApiCallbacks.Listener {
    public final Class<T> type;
    public final ResultCallback<T> callback;

    public TypedCallbackAdapter(Class<T> type, ResultCallback<T> callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void onError(final int status, final String message, final String body) {
        // The body is not read on error; the message is the status and reason, for example "404
        // Not Found".
        callback.onResult(new ApiResult<>(null, new DataRequestException(status + " " + message)));
    }

    @Override
    public void onSuccess(final int status, final String body) {
        T result;
        try {
            // Gson returns null for an empty body, and malformed JSON throws; both end in the
            // unreadable-reply error below.
            result = ApiClient.gson.fromJson(body, type);
        } catch (RuntimeException e) {
            Timber.e(e);
            result = null;
        }
        if (result == null) {
            callback.onResult(new ApiResult<>(null, new DataRequestException("unreadable reply")));
            return;
        }
        // Indexed replies get their indices assigned before the callback sees them.
        if (result instanceof Indexable) {
            ((Indexable) result).assignIndices();
        }
        callback.onResult(new ApiResult<>(result, null));
    }
}
