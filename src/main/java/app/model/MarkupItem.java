/*
 * Content typed MARKUP that carries a read-only link and icon; accept only null-checks the visitor
 * and dispatches nothing.
 */
package app.model;

import app.util.ContentVisitor;

import java.util.Objects;

public class MarkupItem extends Content {

    private String link;
    private String icon;

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.MARKUP;
    }

    @Override
    public void accept(ContentVisitor visitor) {
        Objects.requireNonNull(visitor);
    }
}
