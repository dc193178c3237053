/*
 * Shareable content typed GAME that describes a game by URL, orientation, width and height, all
 * held as strings.
 */
package app.model;

import app.util.ContentVisitor;

import java.util.Objects;

public class GameItem extends Content implements Shareable {
    private String url;
    private String orientation;
    private String width;
    private String height;

    public String getHeight() {
        return height;
    }

    public String getOrientation() {
        return orientation;
    }

    public String getUrl() {
        return url;
    }

    public String getWidth() {
        return width;
    }

    /**
     * Orientation is the only field with a setter, so callers can override the loaded value.
     */
    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.GAME;
    }

    @Override
    public void accept(ContentVisitor visitor) {
        // Only rejects a null visitor; no visitor method is called for games.
        Objects.requireNonNull(visitor);
    }
}
