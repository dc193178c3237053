/*
 * Read-only holder of a content list that nothing in this class assigns.
 */
package app.model.data;

import app.model.Content;

import java.util.List;

/**
 * The content a product unlocks.
 */
public class ContentItem {
    private List<Content> content;

    public List<Content> getContent() {
        return content;
    }
}
