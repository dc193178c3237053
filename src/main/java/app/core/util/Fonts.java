/*
 * Holds the immutable Theme value class, which bundles a typeface, a text size in sp and a text
 * colour for the text helpers to apply together.
 */
package app.core.util;

import android.graphics.Typeface;

/** Text styles as the text helpers read them; ThemeManager hands them out (getRegular, getBold ...). */
public final class Fonts {
    public static class Theme {
        public final Typeface typeface;
        /** In sp. */
        public final int textSize;
        public final int textColor;

        public Theme(Typeface typeface, int textSize, int textColor) {
            this.typeface = typeface;
            this.textSize = textSize;
            this.textColor = textColor;
        }
    }
}
