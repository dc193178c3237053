package app.util;

import java.util.function.Function;

/** Points above the tier count as 100 percent. */
public final class n1 implements Function<Integer, Integer> {
    public static final n1 a = new n1();

    @Override
    public Integer apply(Integer percent) {
        return Math.min(100, percent);
    }
}
