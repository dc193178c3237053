// Stand-in for the media library's Util (com.google.android.exoplayer2.util): the two helpers AppUtils calls.
package com.google.android.exoplayer2.util;

import java.util.Locale;

public final class Util {
    /** Splits at the first match only. */
    public static String[] splitAtFirst(String value, String regex) {
        return value.split(regex, 2);
    }

    public static String formatInvariant(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
