/*
 * ExpiringPolicy with defaults of 20 plays in 60 * 60 = 3600 seconds (one hour).
 */
package app.subscription;

import app.config.ProductConfig;

public class ShortCooldownPolicy extends ExpiringPolicy {
    public static ShortCooldownPolicy INSTANCE = new ShortCooldownPolicy();

    public boolean isActive = false;

    @Override
    public void setConfig(ProductConfig config) {
        j(config);
        if (config == null) {
            currentItem = null;
        }
        isActive = (config != null && config.isEnabled());
    }

    @Override
    public int getDefaultCountLimit() {
        return 20;
    }

    @Override
    public int getDefaultWindowSeconds() {
        return 60 * 60;
    }
}
