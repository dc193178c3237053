/*
 * Mutable width and height pair in pixels, as built by ThumbnailFormat.getSize.
 */
package app.base.util;

/**
 * Pixel size of an item cell.
 */
public class ItemSize {
    public int width;
    public int height;

    public ItemSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
