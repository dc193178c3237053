package app.util;

/** Points below the tier count as 0 percent. */
public final class PercentFloor implements j.a.j0.g_2<Integer, Integer> {
    public static final PercentFloor INSTANCE = new PercentFloor();

    @Override
    public Integer apply(Integer percent) {
        return Math.max(0, percent);
    }
}
