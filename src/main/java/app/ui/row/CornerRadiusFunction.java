/*
 * Stores an optional scale applied before the dp-to-pixel conversion.
 */
package app.ui.row;

import app.util.AppUtils;

import java.util.function.Function;

/**
 * Theme corner radius (dp) to pixels at the row's scale.
 */
public final class CornerRadiusFunction implements Function<Integer, Integer> {
    public final Float scale;

    public CornerRadiusFunction(Float scale) {
        this.scale = scale;
    }

    @Override
    public final Integer apply(Integer radius) {
        // A null scale counts as 1. Radius 8 at scale 1.5 converts 12 dp; a null radius throws on
        // unboxing.
        return AppUtils.dpToPx(radius * (scale != null ? scale : 1F));
    }
}
