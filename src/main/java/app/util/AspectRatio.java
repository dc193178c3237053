/*
 * Holds a width and height read from "w:h" text by parse.
 */
package app.util;

import timber.log.Timber;

/**
 * A "w:h" ratio such as "4:3". parse gives null for text that is not two positive numbers.
 */
public final class AspectRatio {
    public final float width;
    public final float height;

    public AspectRatio(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public static AspectRatio parse(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.split(":");
        try {
            // Both parts must parse and exceed zero: "16:9" gives 16 by 9, "0:1" and "16:9:1" give
            // null, and "a:b" is logged before null.
            if (parts.length == 2 && Float.parseFloat(parts[0]) > 0 && Float.parseFloat(parts[1]) > 0) {
                return new AspectRatio(Float.parseFloat(parts[0]), Float.parseFloat(parts[1]));
            }
        } catch (NumberFormatException e) {
            Timber.e(e);
        }
        return null;
    }
}
