/*
 * Holds a player offer's settings as read from config through the ConfigKey fields, and answers
 * them as plain booleans, treating a missing key as false. The tag field is separate and is filled
 * only through setTag.
 */
package app.config;

import java.io.Serializable;
import java.util.List;

/**
 * Availability, premium and tag settings of a player offer (the product config's linear_player).
 * Not the navigation section, which is NavSection.
 */
public class Section extends JsonModel implements Serializable {

    /**
     * Read by constant name; any other value leaves availability null.
     */
    public enum Availability {
        ENABLED, DISABLED
    }

    @ConfigKey("availability")
    private Availability availability;

    @ConfigKey("premium")
    private Boolean premium;

    @ConfigKey("renewable")
    private Boolean renewable;

    @ConfigKey("tag_filter_enabled")
    private Boolean tagFilterEnabled;

    @ConfigKey(listOf = String.class, value = "tags")
    private List<String> tags;

    /**
     * Set at run time (the payment token), not read from config.
     */
    private String tag;

    public Availability getAvailability() {
        return this.availability;
    }

    /**
     * Null when the config has no tags list.
     */
    public List<String> getTags() {
        return this.tags;
    }

    public boolean isPremium() {
        // Boxed so an absent key stays null; null reads as false, as in the other two flags.
        return this.premium != null && this.premium;
    }

    public boolean isRenewable() {
        return this.renewable != null && this.renewable;
    }

    public boolean isTagFilterEnabled() {
        return this.tagFilterEnabled != null && this.tagFilterEnabled;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
