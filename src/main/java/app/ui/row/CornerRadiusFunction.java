package app.ui.row;

import app.util.AppUtils;

import j.a.j0.g_2;

/**
 * Theme corner radius (dp) to pixels at the row's scale.
 */
public final class CornerRadiusFunction implements g_2<Integer, Integer> {
    public final Float scale;

    public CornerRadiusFunction(Float scale) {
        this.scale = scale;
    }

    @Override
    public final Integer apply(Integer radius) {
        return AppUtils.dpToPx(radius * (scale != null ? scale : 1F));
    }
}
