/*
 * Pairs a Content item with a selected flag, both public and final.
 */
package app.wrapper;

import app.model.Content;

public class ItemFlag {
    public final Content item;
    public final boolean selected;

    public ItemFlag(boolean selected, Content item) {
        this.item = item;
        this.selected = selected;
    }
}
