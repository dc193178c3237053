package app.model;

import app.layout.section.SectionConfig;
import app.model.feed.FeedEntry;
import app.model.feed.FeedEntryParser;

import j.a.j0.g_2;

public final class ItemMapper implements g_2 {
    public final SectionConfig config;

    public ItemMapper(SectionConfig config) {
        this.config = config;
    }

    /**
     * Passes each FeedEntry, its payload and the section's parserOptions to FeedEntryParser.parse. Other
     * input throws ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        SectionConfig config2 = config;
        FeedEntry contentItem = (FeedEntry) obj;
        return FeedEntryParser.parse(contentItem, contentItem.getPayload(), config2.parserOptions);
    }
}
