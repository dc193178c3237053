/*
 * Progress through a tier from fixed points and bottom: points 150, bottom 100 and width 200 give
 * 25.
 */
package app.util;

import java.util.function.Function;

/** How far points are into a tier of the given width, in percent; none for an empty tier. */
public final class TierPercent implements Function<Integer, Float> {
    private final int points;
    private final int bottom;

    public TierPercent(int points, int bottom) {
        this.points = points;
        this.bottom = bottom;
    }

    @Override
    public Float apply(Integer width) {
        return width <= 0 ? null : (points - bottom) * 100f / width;
    }
}
