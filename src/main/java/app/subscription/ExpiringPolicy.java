/*
 * Base for play limits made of a count limit and a time window. Both come from the ProductConfig
 * returned by d() when it is non-null, and from the subclass defaults when it is null. The base
 * setConfig passes the new config to j and clears currentItem.
 */
package app.subscription;

import app.config.ProductConfig;
import app.model.feed.ContentItem;

public abstract class ExpiringPolicy extends f.r.t_2<ProductConfig> {
    public ContentItem currentItem = null;

    public abstract int getDefaultCountLimit();

    public abstract int getDefaultWindowSeconds();

    public int getCountLimit() {
        if (d() != null) {
            return d().getMaxAutoPlays();
        }
        return getDefaultCountLimit();
    }

    public int getWindowSeconds() {
        if (d() != null) {
            return d().getMaxAutoTime();
        }
        return getDefaultWindowSeconds();
    }

    public void setConfig(ProductConfig config) {
        j(config);
        currentItem = null;
    }

    /**
     * With no config from d(), the policy reports itself disabled.
     */
    public boolean isEnabled() {
        if (d() != null) {
            return d().isSubscriptionEnabled();
        }
        return false;
    }
}
