/*
 * Read-only holder of an untyped payload that this class never assigns.
 */
package app.model.feed;

/**
 * One raw entry of a feed section; its payload is handed to the feed parser.
 */
public class FeedEntry {
    private Object payload;

    public Object getPayload() {
        return payload;
    }
}
