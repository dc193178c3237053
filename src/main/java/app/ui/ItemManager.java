/*
 * Builds the content list of an Item in two steps: addItems copies the real contents, and
 * addAdItems splices in one ad break. Ads can go either before the existing contents or after
 * them. Item.contents starts empty and is only ever added to here.
 */
package app.ui;

import app.model.Content;
import app.net.model.AdResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a section's list entry with the contents it shows, with ad items merged in.
 */
public class ItemManager {
    public static class Item {
        public final List<Content> contents = new ArrayList<>();
    }

    /** Adds the list's contents to the item; entries that are no content (unknown kinds read as null) are left out. */
    public void addItems(List<?> list, Item item) {
        // Keeps the list's order; anything that is not a Content, including null, is skipped.
        for (Object entry : list) {
            if (entry instanceof Content) {
                item.contents.add((Content) entry);
            }
        }
    }

    /**
     * Adds the first break's pre-roll ads at the start of the item, or its post-roll ads at the
     * end. Ads of products the user owns are left out by the break.
     */
    public void addAdItems(AdResponse response, boolean atStart, Item adItem) {
        AdResponse.AdBreaks breaks = response.getFirst();
        // With no first break the item is left unchanged.
        if (breaks != null) {
            // With contents [A, B], atStart true and pre-roll [P], the result is [P, A, B]. With
            // atStart false and post-roll [Q], it is [A, B, Q].
            adItem.contents.addAll(atStart ? 0 : adItem.contents.size(), atStart ? breaks.getPreRoll() : breaks.getPostRoll());
        }
    }
}
