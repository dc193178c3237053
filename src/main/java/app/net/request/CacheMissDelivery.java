/*
 * OkHttp callback for a page fetched after a cache miss. It reuses SuccessDelivery's parse and
 * post, so every outcome reaches the callback on the main thread. The body is read and the
 * response closed before the status is checked. Only a body that parses without error is written
 * to the DiskCache, so error pages are never cached.
 */
package app.net.request;

import com.codes.network.exception.DataRequestException;

import app.model.ContentItem;
import app.net.ListCallback;
import app.net.PagedResult;
import app.net.cache.DiskCache;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Network answer of a page that was not cached: a readable page is stored under its URL, then
 * delivered; a failure or error status reaches the callback as a DataRequestException.
 */
public class CacheMissDelivery<T extends ContentItem> extends SuccessDelivery<T> implements Callback {
    public final DiskCache cache;

    public CacheMissDelivery(ListCallback<T> callback, DiskCache cache) {
        super(callback);
        this.cache = cache;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        post(new PagedResult<>(new DataRequestException(String.valueOf(e.getMessage()))));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        final String url = call.request().url().toString();
        final String body = response.body().string();
        response.close();
        if (!response.isSuccessful()) {
            // The error text is the status code and message, for example 404 Not Found.
            post(new PagedResult<>(new DataRequestException(response.code() + " " + response.message())));
            return;
        }
        PagedResult<T> result = parse(url, body);
        if (result.error == null) {
            // writeLock keeps writers to the shared cache one at a time, and unlocking in finally
            // frees it even if write throws.
            cache.writeLock.lock();
            try {
                cache.write(url, body, cache.fileFor(url));
            } finally {
                cache.writeLock.unlock();
            }
        }
        // Posted after the cache write, so a later read of the same URL can already find the
        // stored page.
        post(result);
    }
}
