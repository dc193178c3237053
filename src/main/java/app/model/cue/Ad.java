/*
 * Base cue model whose fields are only read back through getters, since nothing in this class
 * assigns them; subclasses override getContentType alone.
 */
package app.model.cue;

import app.model.Content;
import app.model.ContentType;
import app.util.ContentVisitor;

import java.util.Objects;

/**
 * A cue in a video's timeline (an ad break entry, poll, product offer...). The subclasses differ
 * only in their content type.
 */
public class Ad extends Content {
    private String adType;
    private String productId;
    private long timeOffset;

    public String getType() {
        // Returns the inherited type name, not adType; the two are separate values.
        return getTypeName();
    }

    public String getAdType() {
        return adType;
    }

    public String getProductId() {
        return productId;
    }

    public long getTimeOffset() {
        return timeOffset;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.CUE;
    }

    @Override
    public void accept(ContentVisitor visitor) {
        // Only checks that the visitor is non-null and visits nothing.
        Objects.requireNonNull(visitor);
    }
}
