/*
 * Carries the item's id and whether the comment was added, as immutable fields for event
 * subscribers.
 */
package app.core.event;

/**
 * Posted when a comment on an item was added (or removed).
 */
public class ItemCommentedEvent {
    public final String itemId;
    public final boolean added;

    public ItemCommentedEvent(String itemId, boolean added) {
        this.itemId = itemId;
        this.added = added;
    }
}
