/*
 * As a merge function it keeps the value met last: merging "a" then "b" gives "b".
 */
package app.util;

import java.util.function.BinaryOperator;

/** Merge for duplicate query names: the later value wins. */
public final class LaterValueMerger implements BinaryOperator<String> {
    public static final LaterValueMerger INSTANCE = new LaterValueMerger();

    @Override
    public String apply(String first, String second) {
        return second;
    }
}
