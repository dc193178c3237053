package app.util;

/** Top points to the width of the tier. */
public final class TierWidth implements j.a.j0.g_2<Integer, Integer> {
    private final int bottom;

    public TierWidth(int bottom) {
        this.bottom = bottom;
    }

    @Override
    public Integer apply(Integer top) {
        return top - bottom;
    }
}
