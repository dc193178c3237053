/*
 * Pairs an endpoint name with its optional request settings; RequestExecutor.createRequest turns
 * the pair into an ApiRequest and falls back to GET when request is null.
 */
package app.core.support.config;

import app.config.DataRequest;

/**
 * A named request of the config ("requests"); request is null when the config does not define it.
 */
public class EndpointConfig {
    public final String name;
    public final DataRequest request;

    public EndpointConfig(String name, DataRequest request) {
        this.name = name;
        this.request = request;
    }
}
