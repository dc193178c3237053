/*
 * Parses a string to an Integer through AppUtils.parseIntOrDefault, passing 0 as the fallback
 * value.
 */
package app.subscription;

import app.util.AppUtils;

import j.a.j0.g_2;

public final class ParseIntFunction implements g_2<String, Integer> {

    public static final ParseIntFunction INSTANCE = new ParseIntFunction();

    @Override
    public final Integer apply(String timestamp) {
        return AppUtils.parseIntOrDefault(timestamp, 0);
    }
}
