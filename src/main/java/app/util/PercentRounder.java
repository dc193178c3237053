/*
 * Rounds a float percent to the nearest integer, halves upward: 49.5 gives 50.
 */
package app.util;

import java.util.function.Function;

public final class PercentRounder implements Function<Float, Integer> {
    public static final PercentRounder INSTANCE = new PercentRounder();

    @Override
    public Integer apply(Float percent) {
        return Math.round(percent);
    }
}
