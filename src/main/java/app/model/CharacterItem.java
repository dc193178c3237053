/*
 * Content typed CHARACTER; accept only checks that the visitor is non-null and calls nothing on
 * it.
 */
package app.model;

import app.util.ContentVisitor;

import java.util.Objects;

public class CharacterItem extends Content {

    @Override
    public ContentType getContentType() {
        return ContentType.CHARACTER;
    }

    @Override
    public void accept(ContentVisitor visitor) {
        Objects.requireNonNull(visitor);
    }
}
