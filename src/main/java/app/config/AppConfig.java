/*
 * Holds the app's top-level configuration, with each field tied by a ConfigKey to one entry of the
 * config source and printed as JSON by the inherited toString. Most members are plain setters and
 * getters that store or return the same object reference, so a list or map obtained from a getter
 * is the one held here. A few getters soften absent values: getSections gives an empty list,
 * getServices and getSocial give an Optional, and isLinearEnabled reads remote options from
 * DeviceInfo instead of a field.
 */
package app.config;

import app.config.ConfigKey;
import app.config.Form;

import app.config.service.ServiceRegistry;
import app.util.FeatureFlags;
import app.core.ui.config.ApiConfig;
import app.ui.DeviceInfo;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public final class AppConfig extends JsonModel implements ApiConfig {
    @ConfigKey("authentication")
    private Authentication authentication;

    @ConfigKey("authentication_web_example")
    private AuthWebConfig authenticationWebExample;

    @ConfigKey(mapOf = Category.class, value = "categories")
    private Map<String, Category> categories;

    @ConfigKey(mapOf = Form.class, value = "forms")
    private Map<String, Form> forms;

    @ConfigKey("launch_parameters")
    private LaunchParameters launchParameters;

    @ConfigKey("level_lock_enabled")
    private Boolean levelLockEnabled;

    @ConfigKey(listOf = MenuItem.class, value = "menu")
    private List<MenuItem> menu;

    @ConfigKey(mapOf = String.class, value = "passthrough_params")
    private Map<String, String> passthroughParams;

    @ConfigKey("refresh_interval")
    private Integer refreshInterval;

    @ConfigKey(mapOf = DataRequest.class, value = "requests")
    private Map<String, DataRequest> requests;

    @ConfigKey("routing_protocol")
    private String routingProtocol;

    @ConfigKey("scheme")
    private ColorScheme scheme;

    @ConfigKey(listOf = NavSection.class, value = "sections")
    private List<NavSection> sections;

    /**
     * Unlike the other fields it has no ConfigKey; it is filled through setServices and read back
     * as an Optional.
     */
    private ServiceRegistry services;

    @ConfigKey("social")
    private Social social;

    @ConfigKey("signing_key")
    private String signingKey;

    /**
     * Satisfies ApiConfig and returns null when the key was never set.
     */
    @Override
    public String getSigningKey() {
        return this.signingKey;
    }

    /**
     * Asks the loaded remote options on every call; false before they are loaded.
     */
    public boolean isLinearEnabled() {
        return DeviceInfo.getRemoteConfig().map(RemoteConfig::isLinearEnabled).orElse(Boolean.FALSE);
    }

    public void setForms(Map<String, Form> forms) {
        this.forms = forms;
    }

    public void setLaunchParameters(LaunchParameters launchParameters) {
        this.launchParameters = launchParameters;
    }

    public void setLevelLockEnabled(Boolean levelLockEnabled) {
        this.levelLockEnabled = levelLockEnabled;
    }

    public void setMenu(List<MenuItem> menu) {
        this.menu = menu;
    }

    public void setPassthroughParams(Map<String, String> passthroughParams) {
        this.passthroughParams = passthroughParams;
    }

    public void setRequests(Map<String, DataRequest> requests) {
        this.requests = requests;
    }

    public void setRoutingProtocol(String routingProtocol) {
        this.routingProtocol = routingProtocol;
    }

    public void setScheme(ColorScheme colorScheme) {
        this.scheme = colorScheme;
    }

    public void setSections(List<NavSection> sections) {
        this.sections = sections;
    }

    public void setServices(ServiceRegistry services) {
        this.services = services;
    }

    public void setSocial(Social social) {
        this.social = social;
    }

    public Authentication getAuthentication() {
        return this.authentication;
    }

    /**
     * Returns the stored map itself, or null; it is not copied, so changes a caller makes to it
     * show up in this config.
     */
    public Map<String, Form> getForms() {
        return this.forms;
    }

    public LaunchParameters getLaunchParameters() {
        return this.launchParameters;
    }

    public List<MenuItem> getMenu() {
        return this.menu;
    }

    public Map<String, String> getPassthroughParams() {
        return this.passthroughParams;
    }

    /**
     * Returned boxed, so it is null when no refresh_interval was set, and unboxing it to int at
     * that point throws NullPointerException.
     */
    public Integer getRefreshInterval() {
        return this.refreshInterval;
    }

    public Map<String, DataRequest> getRequests() {
        return this.requests;
    }

    public String getRoutingProtocol() {
        return this.routingProtocol;
    }

    /**
     * Never returns null: a stored list comes back as the same reference, while an absent list
     * becomes the shared immutable Collections.emptyList, on which add throws
     * UnsupportedOperationException.
     */
    public List<NavSection> getSections() {
        List<NavSection> result = sections;

        if (result != null) {
            Integer maxSections = FeatureFlags.maxSections;
        } else {
            result = Collections.emptyList();
        }
        return result;
    }

    /**
     * Wraps the field on each call, so the result stays empty until setServices is given a
     * non-null registry.
     */
    public Optional<ServiceRegistry> getServices() {
        return Optional.ofNullable(this.services);
    }

    public Optional<Social> getSocial() {
        return Optional.ofNullable(this.social);
    }

    /**
     * Boxed like the refresh interval: null when the key is absent, so callers must check before
     * unboxing.
     */
    public Boolean getLevelLockEnabled() {
        return this.levelLockEnabled;
    }

    public void setAuthentication(Authentication authentication) {
        this.authentication = authentication;
    }

    public void setCategories(Map<String, Category> categories) {
        this.categories = categories;
    }
}
