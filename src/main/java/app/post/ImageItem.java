/*
 * Image content that stores the original image URL and reports ContentType.IMAGE.
 */
package app.post;

import app.model.ContentType;
import app.model.Content;
import app.model.Programme;
import app.util.ContentVisitor;

import java.util.Objects;

@SuppressWarnings(value = { "unused" })
public class ImageItem extends Content implements Programme {
    private String originalImageUrl;


    // This setter is the only access to the URL in this class, since it has no matching getter.
    public void setOriginalImageUrl(String url) {
        this.originalImageUrl = url;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.IMAGE;
    }

    @Override
    public void accept(ContentVisitor visitor) {
        // Rejects a null visitor with NullPointerException.
        Objects.requireNonNull(visitor);
    }
}
