/*
 * Common contract for content: an id, a ContentType tag, and visitor dispatch through accept.
 */
package app.model;

import app.util.ContentVisitor;

import java.io.Serializable;

public interface ContentItem extends Serializable {
    String getId();

    ContentType getContentType();

    void accept(ContentVisitor visitor);
}
