package app.util;

import java.util.function.Function;

/** Points text to a number, 0 where it is not one (see parseIntOrDefault). */
public class p1 implements Function<String, Integer> {
    public static final p1 a = new p1();

    @Override
    public Integer apply(String points) {
        return AppUtils.parseIntOrDefault(points, 0);
    }
}
