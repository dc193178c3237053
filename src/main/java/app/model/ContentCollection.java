/*
 * Container typed COLLECTION that exposes its ContentGroup list through Groupable and routes
 * visitors to visitCollection.
 */
package app.model;

import app.util.ContentVisitor;

import java.util.List;

public class ContentCollection extends ContainerItem implements Groupable {
    private List<ContentGroup> groups;
    private MediaUrls media;

    @Override
    public List<ContentGroup> getGroups() {
        // Returns the field reference directly, which may be null.
        return groups;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.COLLECTION;
    }

    @Override
    public void accept(ContentVisitor visitor) {
        visitor.visitCollection(this);
    }
}
