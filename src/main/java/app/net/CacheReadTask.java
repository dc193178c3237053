package app.net;

import com.codes.network.cache.CacheMissException;

import app.net.cache.DiskCache;
import app.net.request.CacheMissDelivery;
import app.net.request.SuccessDelivery;

import okhttp3.Call;
import okhttp3.Request;
import timber.log.Timber;

/**
 * Serves a request from the disk cache and, on a miss, goes to the network through a delivery that
 * also holds the cache.
 */
public final class CacheReadTask implements Runnable {
    public final RequestExecutor cacheStore;
    public final Request request;
    public final ListCallback callback;

    @Override
    public final void run() {
        final RequestExecutor obj = this.cacheStore;
        final Request cacheRequest = this.request;
        final ListCallback listCallback = this.callback;
        // The URL string is both the cache key and the key handed to the delivery.
        final String url = cacheRequest.url().toString();
        try {
            final DiskCache cache = obj.cache;
            // The lock is released in finally, so a miss exception still unlocks before the
            // network fallback. The read lock is reentrant, so the read lock taken again inside
            // read() does not block.
            cache.readLock.lock();
            String content = null;
            try {
                content = cache.read(url);
            } finally {
                cache.readLock.unlock();
            }
            // Delivery runs after the lock is released, so callback work never holds the cache
            // lock.
            new SuccessDelivery<>(listCallback).deliver(url, content);
        } catch (CacheMissException localException) {
            Timber.e(localException);
            // fall back to the network and store the response in the cache
            Call call = obj.client.newCall(cacheRequest);
            CacheMissDelivery callback = new CacheMissDelivery<>(listCallback, obj.cache);
            call.enqueue(callback);
        }
    }

    public CacheReadTask(final RequestExecutor request, final Request request1, final ListCallback callback) {
        super();
        this.cacheStore = request;
        this.request = request1;
        this.callback = callback;
    }
}
