/*
 * Holds four string settings for web authentication, with no accessors; the inherited toString
 * prints them as JSON.
 */
package app.config;

import app.config.ConfigKey;

public final class AuthWebConfig extends JsonModel {
    @ConfigKey("environment")
    private String environment;
    @ConfigKey("link")
    private String link;
    @ConfigKey("provider")
    private String provider;
    @ConfigKey("type")
    private String type;
}
