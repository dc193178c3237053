/*
 * Turns raw request outcomes into ApiResult values for a ResultCallback. A success body is parsed
 * with the client's Gson as a SessionResponse, and any error becomes one generic
 * DataRequestException.
 */
package app.net;

import com.codes.network.exception.DataRequestException;

import app.core.net.ApiClient;
import app.net.model.SessionResponse;

public class ParsedResponseListener implements ApiCallbacks.Listener {
    public final ApiClient client;
    public final ResultCallback callback;

    public ParsedResponseListener(final ApiClient client, final ResultCallback callback) {
        super();
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onError(final int code, final String message, final String body) {
        // The status code, message and body are all dropped here.
        this.callback.onResult(new ApiResult<>(null, new DataRequestException("unidentified server error")));
    }

    @Override
    public void onSuccess(final int code, final String body) {
        final SessionResponse sessionResponse = this.client.gson.fromJson(body, SessionResponse.class);
        this.callback.onResult(new ApiResult<>(sessionResponse, null));
    }
}
