/*
 * Static helpers for config values: a thumbnail format lookup by name and a short toast built from
 * a string resource.
 */
package app.base.data.config;

import android.content.Context;
import android.widget.Toast;

import app.base.data.layout.ThumbnailFormat;

public final class ConfigUtils {
    /**
     * A null or unknown name gives the default format.
     */
    public static ThumbnailFormat getThumbnailFormat(String name) {
        // A null name goes through the remote config's default name first; a name that still
        // matches no format gives STANDARD.
        return ThumbnailFormat.parse(name);
    }

    public static void showMessage(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
