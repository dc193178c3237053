/*
 * A raw Function that maps a string to true unless it equals "new"; null also gives true.
 */
package app.ui.row;

import java.util.function.Function;

public final class NotNewFilter implements Function {
    public static final NotNewFilter INSTANCE = new NotNewFilter();

    @Override
    public final Object apply(Object value) {
        String text = (String) value;
        return !"new".equals(text);
    }
}
