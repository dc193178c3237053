/*
 * Content typed WEBSITE holding a mutable URL; accept only null-checks the visitor, so no visitor
 * method runs for it.
 */
package app.model;

import app.util.ContentVisitor;

import java.util.Objects;

public class WebsiteItem extends Content {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.WEBSITE;
    }

    @Override
    public void accept(ContentVisitor visitor) {
        Objects.requireNonNull(visitor);
    }
}
