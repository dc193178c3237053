package app.util;

import java.util.function.Function;

/** Text colour for a background: white on dark, black on light. */
public final class k1 implements Function<Boolean, String> {
    public static final k1 a = new k1();

    @Override
    public String apply(Boolean dark) {
        return dark ? "#fff" : "#000";
    }
}
