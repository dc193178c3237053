package app.ui;

import app.net.model.AdResponse;

import j.a.j0.d;

public final class ConfigConsumer implements d<ItemManager.Item> {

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
