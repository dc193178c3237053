/*
 * Link content that holds a URL string and reports ContentType.LINK.
 */
package app.post;

import app.model.ContentType;
import app.model.Content;
import app.model.Programme;
import app.util.ContentVisitor;

import java.util.Objects;

public class LinkItem extends Content implements Programme {
    private String linkUrl;


    public String getLinkUrl() {
        return linkUrl;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.LINK;
    }

    @Override
    public void accept(ContentVisitor visitor) {
        // Rejects a null visitor with NullPointerException.
        Objects.requireNonNull(visitor);
    }
}
