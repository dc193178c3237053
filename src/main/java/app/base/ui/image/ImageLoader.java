/*
 * Fetches a bitmap for each URL on a two-thread pool and sets it on the view from the main thread.
 * wanted records each view's latest URL, and a result is applied only if it still matches, so a
 * slower earlier request cannot overwrite a later one.
 */
package app.base.ui.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

/**
 * Loads images by URL off the main thread into ImageViews. A view shows only the image it last
 * asked for, so a recycled view never gets a stale one.
 */
public class ImageLoader {
    private final ExecutorService pool = Executors.newFixedThreadPool(2);
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Weak keys let a discarded view be collected without being removed by hand. The map is
     * touched only by load and by callbacks posted to the main thread.
     */
    private final Map<ImageView, String> wanted = new WeakHashMap<>();

    public void load(String url, ImageView target) {
        wanted.put(target, url);
        target.setImageDrawable(null);
        pool.execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                // A failed fetch leaves the result null, and decodeStream also returns null for
                // data it cannot decode. A null result still clears the view if its request is the
                // current one.
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                Timber.e(e);
            }
            Bitmap result = bitmap;
            main.post(() -> {
                if (url.equals(wanted.get(target))) {
                    target.setImageBitmap(result);
                }
            });
        });
    }
}
