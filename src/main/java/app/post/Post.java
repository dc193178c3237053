/*
 * A post is a Comment with social data attached, and it reports ContentType.POST.
 */
package app.post;

import app.model.ContentType;
import app.util.ContentVisitor;

import java.util.Objects;

public class Post extends Comment {
    private Social social;


    public Social getSocial() {
        // Creates an empty Social on first access and keeps it, so this never returns null and
        // later calls share one instance.
        if (social == null) {
            social = new Social();
        }
        return social;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.POST;
    }

    @Override
    public void accept(ContentVisitor visitor) {
        Objects.requireNonNull(visitor);
    }
}
