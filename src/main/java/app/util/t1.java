package app.util;

import java.util.function.Function;

/** Points below the tier count as 0 percent. */
public final class t1 implements Function<Integer, Integer> {
    public static final t1 a = new t1();

    @Override
    public Integer apply(Integer percent) {
        return Math.max(0, percent);
    }
}
