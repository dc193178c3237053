// Stand-in for the feed-entry parser a section's entries go through (its shrunk name g.d.a.e_2 names no library): an entry's item is its payload as the feed gave it.
package app.model.feed;

public final class FeedEntryParser {
    public static Object parse(Object entry, Object payload, Object parserOptions) {
        return payload;
    }
}
