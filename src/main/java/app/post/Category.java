/*
 * Category content that carries a colour string and reports ContentType.CATEGORY.
 */
package app.post;

import app.model.Content;
import app.model.ContentType;
import app.util.ContentVisitor;

import java.util.Objects;

public class Category extends Content {
    private String color;

    public String getColor() {
        return color;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.CATEGORY;
    }

    @Override
    public void accept(ContentVisitor visitor) {
        // Rejects a null visitor with NullPointerException.
        Objects.requireNonNull(visitor);
    }
}
