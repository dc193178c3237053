/*
 * Shared predicate that passes only videos not flagged live; non-Video input throws
 * ClassCastException.
 */
package app.model;

import java.util.function.Predicate;

public final class NotLiveFilter implements Predicate {
    public static final NotLiveFilter INSTANCE = new NotLiveFilter();

    @Override
    public final boolean test(Object video) {
        return !((Video) video).isLive();
    }
}
