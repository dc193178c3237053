/*
 * Ties an ItemManager to one list, so that each accepted Item is passed with that list to
 * manager.addItems.
 */
package app.ui;

import java.util.List;
import java.util.function.Consumer;

public final class ItemsConsumer implements Consumer<ItemManager.Item> {
    public final ItemManager manager;
    public final List items;

    public ItemsConsumer(ItemManager manager, List items) {
        this.manager = manager;
        this.items = items;
    }

    @Override
    public final void accept(ItemManager.Item item) {
        manager.addItems(items, item);
    }
}
