/*
 * Hashtag content whose child count comes from the JSON key "child_count" and reports
 * ContentType.HASHTAG.
 */
package app.post;

import app.model.ContentType;
import app.util.ContentVisitor;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Hashtag extends BodyContent {
    @SerializedName("child_count")
    private String children;


    public String getChildren() {
        // Falls back to "0" when the count was absent, so this never returns null.
        return children == null ? "0" : children;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.HASHTAG;
    }

    @Override
    public void accept(ContentVisitor visitor) {
        Objects.requireNonNull(visitor);
    }
}
