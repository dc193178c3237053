package app.ui;

import j.a.j0.g_2;

/**
 * Text to int; null (empty) when it does not parse.
 */
public final class StringToIntFunction implements g_2<String, Integer> {
    public static final StringToIntFunction INSTANCE = new StringToIntFunction();

    @Override
    public final Integer apply(String text) {
        try {
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
