/*
 * Narrows StringToIntFunction's result to values of zero or more.
 */
package app.ui;

import java.util.function.Function;

/**
 * A size in text to int; null (empty) when it does not parse or is negative.
 */
public final class NonNegativeFunction implements Function<String, Integer> {
    public static final NonNegativeFunction INSTANCE = new NonNegativeFunction();

    @Override
    public final Integer apply(String text) {
        Integer size = StringToIntFunction.INSTANCE.apply(text);
        // Zero passes: "0" gives 0, " 12 " gives 12 after the trim, "-3" gives null.
        return size != null && size >= 0 ? size : null;
    }
}
