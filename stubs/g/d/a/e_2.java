// Stand-in for a shrunk feed-entry parser (g.d.a.e_2): an entry's item is its payload as the feed gave it.
package g.d.a;

public final class e_2 {
    public static Object c(Object entry, Object payload, Object parserOptions) {
        return payload;
    }
}
