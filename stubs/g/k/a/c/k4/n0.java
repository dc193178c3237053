// Stand-in for the media library's Util (shrunk name g.k.a.c.k4.n0): the two helpers AppUtils calls.
package g.k.a.c.k4;

import java.util.Locale;

public final class n0 {
    /** Splits at the first match only. */
    public static String[] e0(String value, String regex) {
        return value.split(regex, 2);
    }

    public static String q(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
