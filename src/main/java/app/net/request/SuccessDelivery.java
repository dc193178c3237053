/*
 * Base delivery: parse turns a body into a PagedResult, post moves it to the main thread, and
 * deliver chains the two; CacheMissDelivery reuses both steps. Every outcome, failures included,
 * reaches the callback as a PagedResult.
 */
package app.net.request;

import android.os.Handler;
import android.os.Looper;

import com.codes.network.exception.DataRequestException;

import app.core.net.ApiClient;
import app.model.ContentItem;
import app.net.ListCallback;
import app.net.PagedResult;
import app.net.model.PagedResponse;

import timber.log.Timber;

/**
 * Parses a page body and hands the result to the callback on the main thread; an unreadable body
 * or a page with an error block gives a DataRequestException.
 */
public class SuccessDelivery<T extends ContentItem> {
    public final ListCallback<T> callback;

    public SuccessDelivery(ListCallback<T> callback) {
        this.callback = callback;
    }

    public void deliver(String url, String body) {
        post(parse(url, body));
    }

    PagedResult<T> parse(String url, String body) {
        PagedResult<T> result;
        try {
            // The raw PagedResponse class is parsed, so the item type T is not checked here; the
            // items are whatever classes Gson builds.
            PagedResponse<T> page = (PagedResponse<T>) ApiClient.gson.fromJson(body, PagedResponse.class);
            if (page == null) {
                // Gson gives null for an empty body, which is reported together with the URL.
                result = new PagedResult<>(new DataRequestException("empty reply from " + url));
            } else if (page.hasError()) {
                result = new PagedResult<>(new DataRequestException(page.getError().getMessage()));
            } else {
                // Indices are assigned only on good pages, before the callback sees them.
                page.assignIndices();
                result = new PagedResult<>(page, null);
            }
        } catch (RuntimeException e) {
            Timber.e(e);
            result = new PagedResult<>(new DataRequestException("unreadable reply from " + url));
        }
        return result;
    }

    void post(PagedResult<T> result) {
        // A new main-looper Handler is made for each post, so the callback always runs later on
        // the main thread, never inline.
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
    }
}
