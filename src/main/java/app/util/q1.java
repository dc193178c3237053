package app.util;

public final class q1 implements j.a.j0.g_2<Float, Integer> {
    public static final q1 a = new q1();

    @Override
    public Integer apply(Float percent) {
        return Math.round(percent);
    }
}
