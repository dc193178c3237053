/*
 * Subtracts the fixed tier bottom from the top passed in: top 300 with bottom 100 gives 200.
 */
package app.util;

import java.util.function.Function;

/** Top points to the width of the tier. */
public final class TierWidth implements Function<Integer, Integer> {
    private final int bottom;

    public TierWidth(int bottom) {
        this.bottom = bottom;
    }

    @Override
    public Integer apply(Integer top) {
        return top - bottom;
    }
}
