/*
 * Holds the app configuration read from the server: authentication, categories, forms, menus,
 * navigation sections, data requests, color scheme, services and social settings. assignIndices
 * prepares the request, form and section definitions. It passes each one through a single
 * RequestBuilder set up for the current device type, platform and display density.
 */
package app.net.model;

import com.codes.app.App;

import app.model.UserProfile;
import app.net.Indexable;
import app.ui.DeviceInfo;
import app.config.Authentication;
import app.config.Category;
import app.config.ColorScheme;
import app.config.DataRequest;
import app.config.LaunchParameters;
import app.config.MenuItem;
import app.config.ProductConfig;
import app.config.NavSection;
import app.config.Social;
import app.config.Form;
import app.config.RequestBuilder;
import app.config.service.ServiceRegistry;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Top-level app configuration. Most getters wrap a field that may be absent in Optional, and
 * getMessagesOn falls back to an empty map.
 */
public class ConfigResponse extends MessagesResponse implements Indexable {
    private Authentication authentication;
    private Map<String, Category> categories;
    private Map<String, Form> forms;
    private LaunchParameters launchParameters;
    /**
     * A boxed Boolean, so an absent value stays null and getLevelLockEnabled can tell it apart
     * from false.
     */
    private Boolean levelLockEnabled;
    private List<MenuItem> menu;
    private Map<String, String> messagesOn;
    /**
     * User profiles; only the first is exposed, through getFirstObject.
     */
    private UserProfile[] objects;
    private Map<String, String> passthroughParams;
    private Integer refreshInterval;
    /**
     * Keyed data request definitions whose values are run through the builder in assignIndices.
     */
    private Map<String, DataRequest> requests;
    private String routingProtocol;
    private ColorScheme scheme;
    private List<NavSection> sections;
    private ServiceRegistry services;
    private Social social;

    public ConfigResponse() {
        super();
    }

    @Override
    public void assignIndices() {
        // One builder serves every item below, and the thumbnail width parameter is set on it
        // before any process call.
        RequestBuilder requestBuilder = new RequestBuilder(DeviceInfo.getDeviceType(), DeviceInfo.getPlatform(), App.instance);
        requestBuilder.setParameter("content_thumb_width", App.instance.services.getDisplay().getDensityBucket());
        final Map<String, DataRequest> requests = this.requests;
        // Each of the three collections may be absent and is then skipped. Requests go first, then
        // forms, then sections in list order.
        if (requests != null) {
            for (final DataRequest request : requests.values()) {
                requestBuilder.process(request);
            }
        }
        final Map<String, Form> forms = this.forms;
        if (forms != null) {
            for (final Form form : forms.values()) {
                requestBuilder.process(form);
            }
        }
        final List<NavSection> sections = this.sections;
        if (sections != null) {
            for (final NavSection section : sections) {
                requestBuilder.process(section);
            }
        }
    }

    public Optional<Authentication> getAuthentication() {
        return Optional.ofNullable(this.authentication);
    }

    public Optional<Map<String, Category>> getCategories() {
        return Optional.ofNullable(this.categories);
    }

    public Optional<Map<String, Form>> getForms() {
        return Optional.ofNullable(this.forms);
    }

    public Optional<LaunchParameters> getLaunchParameters() {
        return Optional.ofNullable(this.launchParameters);
    }

    public Optional<Boolean> getLevelLockEnabled() {
        return Optional.ofNullable(this.levelLockEnabled);
    }

    public Optional<List<MenuItem>> getMenu() {
        return Optional.ofNullable(this.menu);
    }

    public Map<String, String> getMessagesOn() {
        // The stored map itself is returned, so a caller's changes reach this response; the empty
        // fallback cannot be modified.
        return (this.messagesOn == null) ? Collections.emptyMap() : this.messagesOn;
    }

    public Optional<Map<String, String>> getPassthroughParams() {
        return Optional.ofNullable(this.passthroughParams);
    }

    public Optional<ProductConfig> getServiceList() {
        // Empty when services is absent; Optional.map also gives empty when getServiceList returns
        // null.
        return Optional.ofNullable(this.services).map(ServiceRegistry::getServiceList);
    }

    public Optional<Map<String, DataRequest>> getRequests() {
        return Optional.ofNullable(this.requests);
    }

    public Optional<String> getRoutingProtocol() {
        return Optional.ofNullable(this.routingProtocol);
    }

    public Optional<ColorScheme> getScheme() {
        return Optional.ofNullable(this.scheme);
    }

    public Optional<List<NavSection>> getSections() {
        return Optional.ofNullable(this.sections);
    }

    public Optional<ServiceRegistry> getServices() {
        return Optional.ofNullable(this.services);
    }

    public Optional<Social> getSocial() {
        return Optional.ofNullable(this.social);
    }

    /**
     * Gives the first profile, or an empty Optional when objects is null or empty.
     */
    public Optional<UserProfile> getFirstObject() {
        UserProfile first = null;
        if (this.objects != null && this.objects.length > 0) {
            first = this.objects[0];
        }
        return Optional.ofNullable(first);
    }

    public Optional<ProductConfig> getServiceNames() {
        // Works like getServiceList, but through getServiceNames.
        return Optional.ofNullable(this.services).map(ServiceRegistry::getServiceNames);
    }
}
