/*
 * Stateless view helpers: gradient backgrounds, short toasts, and the in-app route Uri of a
 * category reference.
 */
package app.core.support.config;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.widget.Toast;

import app.model.Reference;

public final class UiUtils {
    /**
     * Linear gradient through the colours, left to right when horizontal, else top to bottom.
     */
    public static Drawable createGradient(int[] colors, boolean horizontal) {
        return new GradientDrawable(horizontal ? GradientDrawable.Orientation.LEFT_RIGHT : GradientDrawable.Orientation.TOP_BOTTOM, colors);
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * The in-app route of a category: category://id.
     */
    public static Uri createRoute(Reference category) {
        return new Uri.Builder().scheme("category").authority(category.getId()).build();
    }
}
