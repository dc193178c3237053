package app.ui;

import app.net.model.ConfigResponse;

public final class ReloadTask implements ConfigLoader.Callback {
    public final ConfigLoader loader;
    public final ConfigResponse config;

    public ReloadTask(ConfigLoader loader, ConfigResponse config) {
        this.loader = loader;
        this.config = config;
    }

    /**
     * Reloads with the response captured at construction, so every call reuses it.
     */
    @Override
    public final void reload() {
        loader.loadConfig(config);
    }
}
