/*
 * Product record bound to the config: each private field is filled from the key its annotation
 * names and is exposed only through a getter. It is Serializable without an explicit
 * serialVersionUID, so adding, removing or changing fields changes its serialized form.
 */
package app.model.store;

import app.config.ConfigKey;

import java.io.Serializable;

/**
 * A product of the config's products list. Type "subscription" marks a subscription; the
 * reference names what the purchase unlocks.
 */
public class ContentItem implements Serializable {
    @ConfigKey("sku")
    private String sku;
    @ConfigKey("type")
    private String type;
    @ConfigKey("title")
    private String title;
    @ConfigKey("url")
    private String url;
    @ConfigKey("reference_id")
    private String referenceId;
    @ConfigKey("reference_type")
    private String referenceType;

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getReferenceType() {
        return referenceType;
    }
}
