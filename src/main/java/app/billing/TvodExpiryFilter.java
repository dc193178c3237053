/*
 * Keeps strings without "TVOD_EXP"; the match is case-sensitive, and null input throws
 * NullPointerException.
 */
package app.billing;

public final class TvodExpiryFilter implements j.a.j0.n_2 {
    public static final TvodExpiryFilter INSTANCE = new TvodExpiryFilter();

    @Override
    public final boolean test(Object o) {
        return !((String) o).contains("TVOD_EXP");
    }
}
