package app.util;

/** Points above the tier count as 100 percent. */
public final class n1 implements j.a.j0.g_2<Integer, Integer> {
    public static final n1 a = new n1();

    @Override
    public Integer apply(Integer percent) {
        return Math.min(100, percent);
    }
}
