/*
 * Shared predicate that rejects content whose getPrimaryIdOrId value is null or the string "-1";
 * non-Content input throws ClassCastException.
 */
package app.model;

import java.util.function.Predicate;

public final class ValidIdFilter implements Predicate<Object> {
    public static final ValidIdFilter INSTANCE = new ValidIdFilter();

    @Override
    public final boolean test(Object item) {
        final Content content = (Content) item;
        return content.getPrimaryIdOrId() != null && !"-1".equals(content.getPrimaryIdOrId());
    }
}
