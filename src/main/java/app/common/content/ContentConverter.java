/*
 * Returns the given list itself as a Collection, with no copy, so a change to either one shows in
 * both.
 */
package app.common.content;

import app.model.Content;

import java.util.Collection;
import java.util.List;

public final class ContentConverter {
    /**
     * The product's content as a collection to stream.
     */
    public static Collection<Content> convert(List<Content> items) {
        return items;
    }
}
