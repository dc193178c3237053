/*
 * Maps the services block's two keys to product configs; either getter returns null when its key
 * is absent.
 */
package app.config.service;

import app.config.ConfigKey;
import app.config.JsonModel;
import app.config.ProductConfig;

/**
 * The config's services: the product configs by role.
 */
public final class ServiceRegistry extends JsonModel {
    @ConfigKey("service_list")
    private ProductConfig serviceList;
    @ConfigKey("service_names")
    private ProductConfig serviceNames;

    /**
     * AppComponent.serviceConfig reads this one for free-to-play and billing.
     */
    public ProductConfig getServiceList() {
        return this.serviceList;
    }

    public ProductConfig getServiceNames() {
        return this.serviceNames;
    }
}
