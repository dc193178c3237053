package app.ui;

import j.a.j0.g_2;

import java.util.concurrent.TimeUnit;

public final class ToMillisFunction implements g_2<Integer, Long> {
    public final TimeUnit unit;

    public ToMillisFunction(TimeUnit unit) {
        this.unit = unit;
    }

    @Override
    public final Long apply(Integer delay) {
        // Converts from the given unit, e.g. SECONDS and 5 give 5000. The delay must not be null.
        return unit.toMillis(delay.intValue());
    }
}
