package app.util;

import java.util.function.Function;

public final class q1 implements Function<Float, Integer> {
    public static final q1 a = new q1();

    @Override
    public Integer apply(Float percent) {
        return Math.round(percent);
    }
}
