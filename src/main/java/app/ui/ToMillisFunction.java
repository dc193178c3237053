/*
 * Converts an Integer amount in the captured TimeUnit to milliseconds; a null Integer throws
 * NullPointerException at intValue.
 */
package app.ui;

import java.util.concurrent.TimeUnit;
import java.util.function.Function;

public final class ToMillisFunction implements Function<Integer, Long> {
    public final TimeUnit unit;

    public ToMillisFunction(TimeUnit unit) {
        this.unit = unit;
    }

    @Override
    public final Long apply(Integer delay) {
        return unit.toMillis(delay.intValue());
    }
}
