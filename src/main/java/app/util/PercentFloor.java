/*
 * Clamps a percentage to at least 0: -20 becomes 0, 40 stays 40.
 */
package app.util;

import java.util.function.Function;

/** Points below the tier count as 0 percent. */
public final class PercentFloor implements Function<Integer, Integer> {
    public static final PercentFloor INSTANCE = new PercentFloor();

    @Override
    public Integer apply(Integer percent) {
        return Math.max(0, percent);
    }
}
