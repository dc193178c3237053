package app.util;

public final class PercentRounder implements j.a.j0.g_2<Float, Integer> {
    public static final PercentRounder INSTANCE = new PercentRounder();

    @Override
    public Integer apply(Float percent) {
        return Math.round(percent);
    }
}
