/*
 * Bridges request outcomes to a CompletableFuture. Success completes it with the raw body string;
 * an error logs the message and cancels it, so callers waiting on get see a CancellationException.
 */
package app.net;

import app.core.net.ApiClient;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;

import timber.log.Timber;

public class TaskResponseListener implements ApiCallbacks.Listener {
    public final CompletableFuture future;

    public TaskResponseListener(final ApiClient client, final CompletableFuture future) {
        super();
        this.future = future;
    }

    @Override
    public void onError(final int code, final String message, final String body) {
        Timber.e("Error %s", message);
        try {
            // cancel(true) has an effect only if the future is not already done.
            this.future.cancel(true);
        } catch (CancellationException e) {
        }
    }

    @Override
    public void onSuccess(final int code, final String body) {
        Timber.d("Success");
        this.future.complete(body);
    }
}
