/*
 * Holds product and playback settings, and its getters turn absent values into defaults: flags
 * become false, limits 0, the autoplay countdown 10, lists and sets empty, and the default
 * category an empty Optional. The OMSDK check works the other way, counting missing data as
 * enabled.
 */
package app.config;

import app.config.ConfigKey;
import app.model.store.ContentItem;
import app.post.Category;

import app.model.creation.CreateOption;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collector;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ProductConfig extends JsonModel implements Serializable {

    @ConfigKey("enabled")
    private Boolean enabled;

    @ConfigKey("provider")
    private String provider;

    @ConfigKey("subscription_enabled")
    private Boolean subscriptionEnabled;

    @ConfigKey("allow_invalid_products")
    private Boolean allowInvalidProducts;

    @ConfigKey(listOf = ContentItem.class, value = "products")
    private List<ContentItem> products;

    @ConfigKey("autoplay_countdown_duration")
    @SerializedName("autoplay_countdown_duration")
    private Integer autoplayCountdownDuration;

    /**
     * With the naming policy alone this field would print as max_auto_plays; SerializedName keeps
     * it max_autoplays, matching its ConfigKey.
     */
    @ConfigKey("max_autoplays")
    @SerializedName("max_autoplays")
    private Integer maxAutoPlays;

    @ConfigKey("max_res")
    private Integer maxRes;

    /**
     * Likewise kept as max_autotime rather than the policy's max_auto_time.
     */
    @ConfigKey("max_autotime")
    @SerializedName("max_autotime")
    private Integer maxAutoTime;

    @ConfigKey("free_to_play")
    private FreeToPlay freeToPlay;

    @ConfigKey("linear_player")
    private LinearPlayer linearPlayer;

    /**
     * This Category is app.post.Category, imported by name, not the config model of the same
     * name in this package.
     */
    @ConfigKey("default_category")
    private Category defaultCategory;

    @ConfigKey(listOf = String.class, value = "create_options")
    @SerializedName("create_options")
    private List<String> createOptions;

    private String type;

    @ConfigKey("omsdk")
    private HashMap<String, Object> omsdk;

    /**
     * Falls back to 10 only when the key is absent; an explicit 0 is returned as 0.
     */
    public int getAutoplayCountdownDuration() {
        return autoplayCountdownDuration != null ? autoplayCountdownDuration : 10;
    }

    /**
     * Matches each CreateOption constant's exact name() against the configured strings, so a name
     * in another case or with no matching constant is dropped, and a name listed twice yields one
     * element. Each call builds a new set; an absent list gives an immutable empty set.
     */
    public Set<CreateOption> getCreateOptions() {
        if (createOptions == null) {
            return Collections.emptySet();
        }

        // Keeps only the options whose names are listed in the config.
        Stream options = Arrays.stream(CreateOption.values());
        Predicate filter = (Predicate<CreateOption>) option -> createOptions.contains(option.name());
        Stream listed = options.filter(filter);
        Collector collector = Collectors.toSet();
        return (Set) listed.collect(collector);
    }

    public Optional<Category> getDefaultCategory() {
        return Optional.ofNullable(defaultCategory);
    }

    public FreeToPlay getFreeToPlay() {
        return freeToPlay;
    }

    public LinearPlayer getLinearPlayer() {
        return linearPlayer;
    }

    /**
     * Returns 0 both for an absent key and for an explicit 0, so callers cannot tell them apart;
     * getMaxAutoTime and getMaxRes behave the same way.
     */
    public int getMaxAutoPlays() {
        return maxAutoPlays != null ? maxAutoPlays : 0;
    }

    public int getMaxAutoTime() {
        return maxAutoTime != null ? maxAutoTime : 0;
    }

    public int getMaxRes() { return maxRes != null ? maxRes : 0; }

    /**
     * Only a String value is parsed; a value of any other type counts as enabled.
     */
    public boolean isOmsdkAndroidEnabled() {
        // If the OMSDK key is not present, then we will assume that all clients are allowed.
        if (omsdk == null || !(omsdk instanceof HashMap)) return true;

        // Check if the "android_enabled" key exists.
        if (!omsdk.containsKey("android_enabled") || !(omsdk.get("android_enabled") instanceof String)) return true;

        // Parsed ignoring case, so "true" or "TRUE" enable it, while "false" or any other text
        // such as "yes" disable it.
        return Boolean.parseBoolean((String) omsdk.get("android_enabled"));
    }

    /**
     * Returns the stored list itself, or an immutable empty list when absent, on which add throws
     * UnsupportedOperationException.
     */
    public List<ContentItem> getProducts() {
        if (products != null) {
            return products;
        }
        return Collections.emptyList();
    }

    public String getProvider() {
        return this.provider;
    }

    public boolean isSubscriptionEnabled() {
        return subscriptionEnabled != null ?
                subscriptionEnabled :
                false;
    }

    /**
     * The && short-circuit skips unboxing when the value is null, which counts as false.
     */
    public boolean isAllowInvalidProducts() {
        return allowInvalidProducts != null && allowInvalidProducts;
    }

    public boolean isEnabled() {
        return enabled != null ? enabled : false;
    }
}
