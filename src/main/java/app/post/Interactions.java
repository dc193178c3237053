/*
 * Holds four optional toggles (bookmark, comment, reaction, share) and answers whether each one
 * should be shown.
 */
package app.post;

import java.io.Serializable;

@SuppressWarnings(value = { "unused" })
public class Interactions implements Serializable {

    private Toggle bookmark;
    private Toggle comment;
    private Toggle reaction;
    private Toggle share;


    public boolean hasBookmark() {
        // Each has* check is true only when its toggle exists and its display flag is explicitly
        // true.
        return bookmark != null && bookmark.isDisplayed();
    }

    public boolean hasComment() {
        return comment != null && comment.isDisplayed();
    }

    public boolean hasReaction() {
        return reaction != null && reaction.isDisplayed();
    }

    public boolean hasShare() {
        return share != null && share.isDisplayed();
    }

    // A null display flag counts as hidden, unlike Comment.isEnabled, where null means enabled.
    public static class Toggle implements Serializable {
        private Boolean display;


        public boolean isDisplayed() {
            return display != null && display;
        }
    }
}
