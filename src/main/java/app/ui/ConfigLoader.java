/*
 * Merges a server config answer into the one AppConfig given at construction. loadConfig tests
 * each optional field of the answer and calls the matching setter only when a value is present. An
 * absent field therefore keeps the earlier setting instead of clearing it. The signed-in user is
 * taken last, from the answer's first object, and goes to UserSubscription rather than to the
 * config.
 */
package app.ui;

import app.config.AppConfig;
import app.net.model.ConfigResponse;
import app.subscription.UserSubscription;

/**
 * Copies each value present in a server config answer into the app config.
 */
public class ConfigLoader {
    public final AppConfig config;

    /**
     * Single-method hook whose reload takes no arguments; loadConfig itself never calls it.
     */
    public interface Callback {
        void reload();
    }

    public ConfigLoader(AppConfig config) {
        this.config = config;
    }

    /**
     * A partial answer is fine: if only the menu is present, only setMenu runs and every other
     * setting keeps its prior value. A null response throws at the first getter.
     */
    public void loadConfig(ConfigResponse response) {
        // Each getter is called twice, once to test presence and once to read the value, so it
        // should return the same value both times.
        if (response.getAuthentication().isPresent()) config.setAuthentication(response.getAuthentication().get());
        if (response.getCategories().isPresent()) config.setCategories(response.getCategories().get());
        if (response.getForms().isPresent()) config.setForms(response.getForms().get());
        if (response.getLaunchParameters().isPresent()) config.setLaunchParameters(response.getLaunchParameters().get());
        if (response.getLevelLockEnabled().isPresent()) config.setLevelLockEnabled(response.getLevelLockEnabled().get());
        if (response.getMenu().isPresent()) config.setMenu(response.getMenu().get());
        if (response.getPassthroughParams().isPresent()) config.setPassthroughParams(response.getPassthroughParams().get());
        if (response.getRequests().isPresent()) config.setRequests(response.getRequests().get());
        if (response.getRoutingProtocol().isPresent()) config.setRoutingProtocol(response.getRoutingProtocol().get());
        if (response.getScheme().isPresent()) config.setScheme(response.getScheme().get());
        if (response.getSections().isPresent()) config.setSections(response.getSections().get());
        if (response.getServices().isPresent()) config.setServices(response.getServices().get());
        if (response.getSocial().isPresent()) config.setSocial(response.getSocial().get());
        // The answer's first object is the signed-in user.
        if (response.getFirstObject().isPresent()) UserSubscription.setUser(response.getFirstObject().get());
    }
}
