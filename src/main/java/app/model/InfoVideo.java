/*
 * Video subtype typed INFO; its accept replaces Video's visitVideo dispatch with only a null
 * check.
 */
package app.model;

import app.util.ContentVisitor;

import java.util.Objects;

public class InfoVideo extends Video {
    @Override
    public ContentType getContentType() {
        return ContentType.INFO;
    }

    @Override
    public void accept(ContentVisitor visitor) {
        Objects.requireNonNull(visitor);
    }
}
