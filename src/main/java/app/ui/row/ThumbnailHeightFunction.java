/*
 * Turns a width-to-height ratio into a pixel height across the screen width.
 */
package app.ui.row;

import java.util.function.Function;

/**
 * Image height for the full screen width at a width/height ratio; 0 for no ratio.
 */
public final class ThumbnailHeightFunction implements Function<Float, Integer> {
    public static final ThumbnailHeightFunction INSTANCE = new ThumbnailHeightFunction();

    @Override
    public final Integer apply(Float ratio) {
        // Width 1080 at ratio 1.5 gives 720, and the cast drops any fraction. A zero or negative
        // ratio gives 0.
        return ratio > 0 ? (int) (ItemRowHolder.screenWidth / ratio) : 0;
    }
}
