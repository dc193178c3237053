/*
 * Clamps a percentage to at most 100: 130 becomes 100, 40 stays 40.
 */
package app.util;

import java.util.function.Function;

/** Points above the tier count as 100 percent. */
public final class PercentCeiling implements Function<Integer, Integer> {
    public static final PercentCeiling INSTANCE = new PercentCeiling();

    @Override
    public Integer apply(Integer percent) {
        return Math.min(100, percent);
    }
}
