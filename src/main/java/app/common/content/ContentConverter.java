package app.common.content;

import app.model.Content;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ContentConverter {
    /**
     * The items as a collection to stream; none when absent.
     */
    public static Collection<Content> convert(List<Content> items) {
        return items != null ? items : Collections.emptyList();
    }
}
