/*
 * Maps an Integer count in the set unit to whole seconds as a Long, truncating: in MILLISECONDS,
 * 1500 gives 1.
 */
package app.net;

import java.util.concurrent.TimeUnit;
import java.util.function.Function;

public final class SecondsMapper implements Function {
    public final TimeUnit unit;

    @Override
    public final Object apply(final Object count) {
        return Long.valueOf(this.unit.toSeconds((long) ((Integer) count)));
    }

    public SecondsMapper(final TimeUnit unit) {
        super();
        this.unit = unit;
    }
}
