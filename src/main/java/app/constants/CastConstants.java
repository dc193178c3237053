/*
 * Keeps mutable static flags shared across the app, plus two stateless helpers: one trims strings,
 * one asks the window manager whether any supported display mode reaches UHD width.
 */
package app.constants;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import com.codes.app.App;

/**
 * Build flags and helpers. Every flag is 0, so the configured values stay in force; they are not
 * final so tests can raise them.
 */
public class CastConstants {
    public static Integer castMode = 0;
    public static Integer GENERIC_FLAG = 0;
    public static Integer TRUEX_FLAG = 0;
    public static Integer INNOVID_FLAG = 0;
    public static Integer RESOLUTION_FLAG = 0;
    public static Integer BRIGHT_FLAG = 0;
    public static Integer CMP_FLAG = 0;
    public static Integer DATAZOOM_FLAG = 0;
    public static Integer DEFAULT_VALUE = 0;
    public static Integer VALUE = 0;
    public static Integer lowResVideoThreshold = 0;
    public static Integer textSizeBase = 0;
    public static boolean useManualColorParsing = false;

    /** At most max characters of s. */
    public static String truncate(String s, int max) {
        // Null passes through; max must not be negative, or substring throws. Example:
        // truncate("abcdef", 3) gives "abc", while truncate("abc", 5) returns the input unchanged.
        return s == null || s.length() <= max ? s : s.substring(0, max);
    }

    /** True when the default display has a mode of UHD width (3840 px or more). */
    public static boolean isUhdSupported() {
        Display display = ((WindowManager) App.instance.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        for (Display.Mode mode : display.getSupportedModes()) {
            // Takes the larger side so a mode listed in portrait, such as 2160 by 3840, still
            // counts.
            if (Math.max(mode.getPhysicalWidth(), mode.getPhysicalHeight()) >= 3840) {
                return true;
            }
        }
        return false;
    }
}
