package app.net;

import app.core.net.ApiClient;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;

import timber.log.Timber;

/**
 * Links a request to the future: success completes it with the body, and an error cancels it.
 */
public class TaskResponseListener implements ApiCallbacks.Listener {
    public final CompletableFuture future;

    public TaskResponseListener(final ApiClient paramApiClient, final CompletableFuture future) {
        super();
        this.future = future;
    }

    @Override
    public void onError(final int n, final String s, final String s2) {
        Timber.e("Error %s", s);
        try {
            // Cancels with interruption; a CancellationException is swallowed, so onError never
            // throws.
            this.future.cancel(true);
        } catch (CancellationException e) {
        }
    }

    @Override
    public void onSuccess(final int n, final String s) {
        Timber.d("Success");
        this.future.complete(s);
    }
}
