package app.util;

/** Points above the tier count as 100 percent. */
public final class PercentCeiling implements j.a.j0.g_2<Integer, Integer> {
    public static final PercentCeiling INSTANCE = new PercentCeiling();

    @Override
    public Integer apply(Integer percent) {
        return Math.min(100, percent);
    }
}
