/*
 * Reads display facts once, at construction, from the given context: the screen-layout size class
 * as a string, the density in dpi, and two float values from dimension resources. getDensityBucket
 * combines density and size class into one of three bucket sizes. isTablet and getDeviceType read
 * the system-wide configuration instead. The non-final public fields can be overwritten by
 * callers, which changes later getDensityBucket results.
 */
package app.device;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import com.electric.now.R;

import timber.log.Timber;

public class ScreenInfo {
    public final String sizeClass;
    public final int baseWidth;
    public int densityDpi;
    /**
     * Both defaults are replaced by resource values in the constructor.
     */
    public float fractionalWidth = .02f;
    public float pixelSize = 30;

    public ScreenInfo(Context applicationContext) {
        sizeClass = getSizeClass(applicationContext);
        densityDpi = applicationContext.getResources().getDisplayMetrics().densityDpi;
        WindowManager windowManager =
                (WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        Point screenSize = new Point();

        defaultDisplay.getSize(screenSize);
        // Fixed at 720 whatever size the display reports.
        baseWidth = 720;

        // Pixel size from the dimension resources
        TypedValue typedValue = new TypedValue();
        // The resource must be declared as a float value; resolveRefs true follows references to
        // reach it.
        applicationContext.getResources().getValue(R.dimen.filter_pixel_size, typedValue, true);
        pixelSize = typedValue.getFloat();

        // Fractional width from the dimension resources
        applicationContext.getResources().getValue(R.dimen.filter_fractional_width, typedValue, true);
        // The same TypedValue is reused; getValue overwrites its previous contents.
        fractionalWidth = typedValue.getFloat();
    }

    private String getSizeClass(Context applicationContext) {
        int size = applicationContext.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;
        String sizeString;

        switch (size) {

            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                sizeString = "small";
                break;

            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                Timber.tag("Device").d("Screen Size: Normal");
                sizeString = "normal";
                break;

            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                sizeString = "large";
                break;

            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                Timber.tag("Device").d("Screen Size: X-Large");
                sizeString = "xlarge";
                break;

            default:
                // Any other size counts as large
                sizeString = "large";
                break;

        }

        return sizeString;
    }

    public String getDeviceType() {
        return isTablet() ? "tablet" : "handset";
    }

    public int getDensityBucket() {
        int bucketSize;
        // For example, 320 dpi on a normal screen gives 240, 320 dpi on an xlarge screen gives
        // 480, and any density of 480 or more gives 480.
        if (densityDpi < DisplayMetrics.DENSITY_XXHIGH && !(densityDpi >= DisplayMetrics.DENSITY_XHIGH && "xlarge".equals(sizeClass))) {
            // Low density (120 dpi) gives 114, except on xlarge screens, where it gives 240.
            if (densityDpi == DisplayMetrics.DENSITY_LOW && !"xlarge".equals(sizeClass)) {
                bucketSize = 114;
            } else {
                bucketSize = 240;
            }
        } else {
            bucketSize = 480;
        }
        return bucketSize;
    }

    public boolean isTablet() {
        // Uses Resources.getSystem() rather than the constructor's context, so sizeClass plays no
        // part; large and xlarge layouts count as tablets.
        return (Resources.getSystem().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
