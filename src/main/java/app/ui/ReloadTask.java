/*
 * ConfigLoader callback that keeps one ConfigResponse and, whenever reload is called, hands that
 * same response to loader.loadConfig.
 */
package app.ui;

import app.net.model.ConfigResponse;

public final class ReloadTask implements ConfigLoader.Callback {
    public final ConfigLoader loader;
    public final ConfigResponse response;

    public ReloadTask(ConfigLoader loader, ConfigResponse response) {
        this.loader = loader;
        this.response = response;
    }

    @Override
    public final void reload() {
        loader.loadConfig(response);
    }
}
