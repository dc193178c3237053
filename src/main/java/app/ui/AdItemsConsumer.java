/*
 * Binds an ad response and a placement flag to ItemManager.addAdItems so the call can run as a
 * one-argument consumer over items. A true atStart puts pre-roll ads first; false appends
 * post-roll ads.
 */
package app.ui;

import app.net.model.AdResponse;

import java.util.function.Consumer;

public final class AdItemsConsumer implements Consumer<ItemManager.Item> {

    public final boolean atStart;
    public final ItemManager manager;
    public final AdResponse response;

    public AdItemsConsumer(ItemManager manager, AdResponse response, boolean atStart) {
        this.manager = manager;
        this.response = response;
        this.atStart = atStart;
    }

    @Override
    public final void accept(ItemManager.Item adItem) {
        // Forwards the captured response and atStart with each ad item.
        manager.addAdItems(response, atStart, adItem);
    }
}
