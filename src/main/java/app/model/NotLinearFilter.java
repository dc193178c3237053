/*
 * Shared predicate that keeps items whose video type is not "linear" in any case; non-Video input
 * throws ClassCastException.
 */
package app.model;

import java.util.function.Predicate;

public final class NotLinearFilter implements Predicate {
    public static final NotLinearFilter INSTANCE = new NotLinearFilter();

    @Override
    public final boolean test(Object item) {
        final Video video = (Video) item;
        return !video.isVideoType("linear");
    }
}
