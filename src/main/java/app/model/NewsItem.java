/*
 * Content typed NEWS with a link and media URLs; only the link is exposed, and accept merely
 * null-checks the visitor.
 */
package app.model;

import app.util.ContentVisitor;

import java.util.Objects;

public class NewsItem extends Content {

    private MediaUrls media;
    private String link;

    public String getLink() {
        return link;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.NEWS;
    }

    @Override
    public void accept(ContentVisitor visitor) {
        Objects.requireNonNull(visitor);
    }
}
