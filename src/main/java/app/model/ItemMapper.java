package app.model;

import app.layout.section.SectionConfig;
import app.model.feed.FeedEntry;
import app.model.feed.FeedEntryParser;

import java.util.function.Function;

public final class ItemMapper implements Function {
    public final SectionConfig config;

    public ItemMapper(SectionConfig config) {
        this.config = config;
    }

    /**
     * Passes each FeedEntry, its payload and the section's parserOptions to FeedEntryParser.parse. Other
     * input throws ClassCastException.
     */
    @Override
    public final Object apply(Object item) {
        FeedEntry entry = (FeedEntry) item;
        return FeedEntryParser.parse(entry, entry.getPayload(), config.parserOptions);
    }
}
