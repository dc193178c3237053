/*
 * Wraps a single Content item and judges its availability against the device clock.
 */
package app.model.feed;

import app.model.Content;

/**
 * A feed item, available while now lies within its content's availability window (an open end
 * when absent).
 */
public class ContentItem {
    public final Content content;

    public ContentItem(Content content) {
        this.content = content;
    }

    public boolean isAvailable() {
        long now = System.currentTimeMillis();
        long start = content.getAvailabilityStartMillis();
        long end = content.getAvailabilityEndMillis();
        // A value of -1 means that end is open; the start is inclusive and the end exclusive, so
        // with start 100 and end 200, now 200 is already unavailable.
        return (start == -1 || now >= start) && (end == -1 || now < end);
    }
}
