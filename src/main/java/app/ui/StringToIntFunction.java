/*
 * Parses text to an Integer through the shared INSTANCE.
 */
package app.ui;

import java.util.function.Function;

/**
 * Text to int; null (empty) when it does not parse.
 */
public final class StringToIntFunction implements Function<String, Integer> {
    public static final StringToIntFunction INSTANCE = new StringToIntFunction();

    @Override
    public final Integer apply(String text) {
        try {
            // Trimming lets " 42 " parse as 42. A null text throws NullPointerException, which the
            // catch does not take.
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
