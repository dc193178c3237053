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

/**
 * Top-level app configuration. Most getters wrap a field that may be absent in j.a.t_2, and
 * getMessagesOn falls back to an empty map.
 */
public class ConfigResponse extends MessagesResponse implements Indexable {
    private Authentication authentication;
    private Map<String, Category> categories;
    private Map<String, Form> forms;
    private LaunchParameters launchParameters;
    private Boolean levelLockEnabled;
    private List<MenuItem> menu;
    private Map<String, String> messagesOn;
    private UserProfile[] objects;
    private Map<String, String> passthroughParams;
    private Integer refreshInterval;
    private Map<String, DataRequest> requests;
    private String routingProtocol;
    private ColorScheme scheme;
    private List<NavSection> sections;
    private ServiceRegistry services;
    private Social social;

    public ConfigResponse() {
        super();
    }

    /**
     * One builder, seeded with device type, platform and thumbnail width, processes every request,
     * then every form, then every section, so they share the same parameters. A null map or list
     * is skipped.
     */
    @Override
    public void assignIndices() {
        RequestBuilder requestBuilder = new RequestBuilder(DeviceInfo.getDeviceType(), DeviceInfo.getPlatform(), App.instance);
        requestBuilder.setParameter("content_thumb_width", App.instance.services.getDisplay().getDensityBucket());
        final Map<String, DataRequest> requests = this.requests;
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

    public j.a.t_2<Authentication> getAuthentication() {
        return j.a.t_2.h(this.authentication);
    }

    public j.a.t_2<Map<String, Category>> getCategories() {
        return j.a.t_2.h(this.categories);
    }

    public j.a.t_2<Map<String, Form>> getForms() {
        return j.a.t_2.h(this.forms);
    }

    public j.a.t_2<LaunchParameters> getLaunchParameters() {
        return j.a.t_2.h(this.launchParameters);
    }

    public j.a.t_2<Boolean> getLevelLockEnabled() {
        return j.a.t_2.h(this.levelLockEnabled);
    }

    public j.a.t_2<List<MenuItem>> getMenu() {
        return j.a.t_2.h(this.menu);
    }

    /**
     * Never returns null.
     */
    public Map<String, String> getMessagesOn() {
        return (this.messagesOn == null) ? Collections.emptyMap() : this.messagesOn;
    }

    public j.a.t_2<Map<String, String>> getPassthroughParams() {
        return j.a.t_2.h(this.passthroughParams);
    }

    /**
     * Empty when services is null; otherwise maps services through getServiceList.
     */
    public j.a.t_2<ProductConfig> getServiceList() {
        return j.a.t_2.h(this.services).f(ServiceRegistry::getServiceList);
    }

    public j.a.t_2<Map<String, DataRequest>> getRequests() {
        return j.a.t_2.h(this.requests);
    }

    public j.a.t_2<String> getRoutingProtocol() {
        return j.a.t_2.h(this.routingProtocol);
    }

    public j.a.t_2<ColorScheme> getScheme() {
        return j.a.t_2.h(this.scheme);
    }

    public j.a.t_2<List<NavSection>> getSections() {
        return j.a.t_2.h(this.sections);
    }

    public j.a.t_2<ServiceRegistry> getServices() {
        return j.a.t_2.h(this.services);
    }

    public j.a.t_2<Social> getSocial() {
        return j.a.t_2.h(this.social);
    }

    /**
     * Gives the first profile, or an empty j.a.t_2 when objects is null or empty.
     */
    public j.a.t_2<UserProfile> getFirstObject() {
        UserProfile first = null;
        if (this.objects != null && this.objects.length > 0) {
            first = this.objects[0];
        }
        return j.a.t_2.h(first);
    }

    /**
     * Empty when services is null; otherwise maps services through getServiceNames.
     */
    public j.a.t_2<ProductConfig> getServiceNames() {
        return j.a.t_2.h(this.services).f(ServiceRegistry::getServiceNames);
    }
}
