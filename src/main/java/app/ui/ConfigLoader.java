package app.ui;

import app.config.AppConfig;
import app.net.model.ConfigResponse;
import app.subscription.UserSubscription;

/**
 * Copies each value present in a server config answer into the app config.
 */
public class ConfigLoader {
    public final AppConfig config;

    public interface Callback {
        void reload();
    }

    public ConfigLoader(AppConfig config) {
        this.config = config;
    }

    public void loadConfig(ConfigResponse response) {
        if (response.getAuthentication().e()) config.setAuthentication(response.getAuthentication().c());
        if (response.getCategories().e()) config.setCategories(response.getCategories().c());
        if (response.getForms().e()) config.setForms(response.getForms().c());
        if (response.getLaunchParameters().e()) config.setLaunchParameters(response.getLaunchParameters().c());
        if (response.getLevelLockEnabled().e()) config.setLevelLockEnabled(response.getLevelLockEnabled().c());
        if (response.getMenu().e()) config.setMenu(response.getMenu().c());
        if (response.getPassthroughParams().e()) config.setPassthroughParams(response.getPassthroughParams().c());
        if (response.getRequests().e()) config.setRequests(response.getRequests().c());
        if (response.getRoutingProtocol().e()) config.setRoutingProtocol(response.getRoutingProtocol().c());
        if (response.getScheme().e()) config.setScheme(response.getScheme().c());
        if (response.getSections().e()) config.setSections(response.getSections().c());
        if (response.getServices().e()) config.setServices(response.getServices().c());
        if (response.getSocial().e()) config.setSocial(response.getSocial().c());
        // The answer's first object is the signed-in user.
        if (response.getFirstObject().e()) UserSubscription.setUser(response.getFirstObject().c());
    }
}
