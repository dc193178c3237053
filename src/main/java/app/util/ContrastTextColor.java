/*
 * Maps whether a background is dark to a short hex text colour; a null Boolean throws on unboxing.
 */
package app.util;

import java.util.function.Function;

/** Text colour for a background: white on dark, black on light. */
public final class ContrastTextColor implements Function<Boolean, String> {
    public static final ContrastTextColor INSTANCE = new ContrastTextColor();

    @Override
    public String apply(Boolean dark) {
        return dark ? "#fff" : "#000";
    }
}
