/*
 * Serves a request from the disk cache, using the URL string as the key. When the entry is
 * missing, stale or unreadable, it sends the request over the network instead, with a delivery
 * that gets both the callback and the cache.
 */
package app.net;

import com.codes.network.cache.CacheMissException;

import app.net.cache.DiskCache;
import app.net.request.CacheMissDelivery;
import app.net.request.SuccessDelivery;

import okhttp3.Call;
import okhttp3.Request;
import timber.log.Timber;

public final class CacheReadTask implements Runnable {
    public final RequestExecutor executor;
    public final Request request;
    public final ListCallback callback;

    @Override
    public final void run() {
        final String url = request.url().toString();
        try {
            final DiskCache cache = executor.cache;
            // The read lock keeps out anyone holding the cache's write lock during the read.
            // isCached takes the same read lock again, which the reentrant lock allows.
            cache.readLock.lock();
            String content = null;
            try {
                content = cache.read(url);
            } finally {
                cache.readLock.unlock();
            }
            // Delivery runs only after the lock has been released.
            new SuccessDelivery<>(callback).deliver(url, content);
        } catch (CacheMissException e) {
            Timber.e(e);
            // fall back to the network and store the response in the cache
            Call call = executor.client.newCall(request);
            CacheMissDelivery delivery = new CacheMissDelivery<>(callback, executor.cache);
            call.enqueue(delivery);
        }
    }

    public CacheReadTask(final RequestExecutor executor, final Request request, final ListCallback callback) {
        super();
        this.executor = executor;
        this.request = request;
        this.callback = callback;
    }
}
