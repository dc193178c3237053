package app.ui;

import app.net.model.AdResponse;

import java.util.function.Consumer;

public final class ConfigConsumer implements Consumer<ItemManager.Item> {

    public final boolean flag;
    public final ItemManager manager;
    public final AdResponse transform;

    public ConfigConsumer(ItemManager manager, AdResponse transform, boolean flag) {
        this.manager = manager;
        this.transform = transform;
        this.flag = flag;
    }

    @Override
    public final void accept(ItemManager.Item adItem) {
        // Forwards the captured response and flag with each ad item.
        manager.addAdItems(transform, flag, adItem);
    }
}
