/*
 * Config model of one navigation section, read from JSON by ConfigKey, with getters that apply
 * defaults and layout rules. Optional Booleans and strings become fixed values on read, and the
 * icon getters prefer the logged-in variants. The content and header getters trim their lists in
 * compact layout through LayoutMode. wrap builds a section around a single item without going
 * through JSON.
 */
package app.config;

import android.text.TextUtils;

import app.config.ConfigKey;
import app.display.layout.LayoutMode;
import app.util.FeatureFlags;
import app.model.Content;
import app.subscription.UserSubscription;
import app.util.AppUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class NavSection extends JsonModel implements Serializable, Cloneable {

    @ConfigKey("allowed_linear_video_ids")
    private List<String> allowedDalvaRioIds;

    /**
     * The Boolean fields here are boxed so an absent key stays null, which their getters turn into
     * a default instead of false.
     */
    @ConfigKey("animate_icon")
    private Boolean animateIcon;

    @ConfigKey("authenticated")
    private AuthIcons authenticated;

    /**
     * Nested sections of the same type, read recursively.
     */
    @ConfigKey(listOf = NavSection.class, value = "children")
    private List<NavSection> children;

    @ConfigKey("color")
    private String color;

    @ConfigKey(listOf = SectionItem.class, value = "columns")
    private List<SectionItem> columns;

    @ConfigKey("epg")
    private String epg;

    @ConfigKey("epg_channel_numbers_enabled")
    private Boolean epgChannelNumbersEnabled;

    @ConfigKey("epg_schedule_header_enabled")
    private Boolean epgScheduleHeaderEnabled;

    /**
     * Kept as a string and parsed on every getEpgScheduleHeaderScaleFactor call.
     */
    @ConfigKey("epg_schedule_header_scale_factor")
    private String epgScheduleHeaderScaleFactor;

    @SerializedName("header")
    private List<Content> headers;

    @ConfigKey("icon")
    private String icon;

    @ConfigKey("icon_back")
    private String iconBack;

    @ConfigKey("icon_selected")
    private String iconSelected;

    @ConfigKey(listOf = SectionItem.class, value = "items")
    private List<SectionItem> items;

    @ConfigKey("items_style")
    private String itemsStyle;

    @ConfigKey("layout_only")
    private Boolean layoutOnly;

    @ConfigKey("link")
    private String link;

    @ConfigKey("logo")
    private String logo;

    @ConfigKey("missing_permissions_fallback")
    private PermissionsFallback missingPermissionsFallback;

    @ConfigKey("nav")
    private Nav nav;

    /**
     * A list of lists, so the JSON value is an array of string arrays.
     */
    @ConfigKey("required_permissions")
    private List<List<String>> requiredPermissions;

    @ConfigKey(listOf = SectionItem.class, value = "rows")
    private List<SectionItem> rows;

    @ConfigKey("scheme")
    private ColorScheme scheme;

    @ConfigKey("section")
    private String section;

    @ConfigKey("service")
    private String service;

    /**
     * Primitive field, so it holds 0 unless the key sets it.
     */
    @ConfigKey("showcase_start_index")
    private int showcaseStartIndex;

    @ConfigKey("title")
    private String title;

    /**
     * Selects which icon getIconForType resolves.
     */
    public enum IconType {
        ICON, ICON_BACK, ICON_SELECTED
    }

    /**
     * Builds a one-item section around a single item, with its title hidden and an empty Nav.
     * Because columns and rows stay null, getContent returns exactly that one item.
     */
    public static NavSection wrap(SectionItem item) {
        // Every field not set below keeps its default, so showcaseStartIndex is 0 and each Boolean
        // reads as its getter's default.
        NavSection result = new NavSection();
        // Title and section come from the item; the title is kept but hidden through enableTitle.
        result.title = item.getTitle();
        result.section = item.getSection();
        // Wrapped sections hide their title, while every other instance keeps the field default of
        // true.
        result.enableTitle = false;
        result.nav = new Nav();
        // Immutable single-element list, so callers cannot add items to a wrapped section.
        result.items = Collections.singletonList(item);
        // Fixed to "columns" for every wrapped section; ConfigSection copies this value as its
        // layout type.
        result.itemsStyle = "columns";
        return result;
    }

    public Nav getNav() {
        return this.nav;
    }

    /**
     * Null when the key is absent; no empty-list default is applied.
     */
    public List<List<String>> getRequiredPermissions() {
        return this.requiredPermissions;
    }

    public String getSection() {
        return this.section;
    }

    public String getService() {
        return this.service;
    }

    public int getShowcaseStartIndex() {
        return this.showcaseStartIndex;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isAnimateIcon() {
        // An absent animate_icon key means the icon animates.
        return this.animateIcon != null ? this.animateIcon.booleanValue() : true;
    }

    /**
     * With epgMode above zero, a section name containing "epg" forces visibility. Otherwise the
     * epg key string decides.
     */
    public Boolean isEpgVisible() {
        // Example: with epgMode 0 the result is AppUtils.parseBoolean(epg). The section check uses
        // String.contains, which is case-sensitive, so "EPG" in a section name forces nothing.
        if (FeatureFlags.epgMode.intValue() > 0 && this.section != null && this.section.contains("epg")) {
            return true;
        }
        if (FeatureFlags.epgMode.intValue() <= 1 || this.section == null || !this.section.contains("epg")) {
            return AppUtils.parseBoolean(this.epg);
        }
        return true;
    }

    public Boolean getEpgChannelNumbersEnabled() {
        // An absent key means channel numbers are off.
        return this.epgChannelNumbersEnabled != null ? this.epgChannelNumbersEnabled.booleanValue() : false;
    }

    public Boolean getEpgScheduleHeaderEnabled() {
        // An absent key means the schedule header is off.
        return this.epgScheduleHeaderEnabled != null ? this.epgScheduleHeaderEnabled.booleanValue() : false;
    }

    /**
     * Not read from config. It defaults to true, and wrap() sets it false.
     */
    private boolean enableTitle = true;

    public boolean isEnableTitle() {
        return enableTitle;
    }

    public boolean isLayoutOnly() {
        // An absent layout_only counts as false.
        return this.layoutOnly != null ? this.layoutOnly.booleanValue() : false;
    }

    public void setEpgScheduleHeaderEnabled(boolean value) {
        // The setters store boxed values, so after one call the getter no longer falls back to its
        // default.
        this.epgScheduleHeaderEnabled = value;
    }

    public void setNav(Nav nav) {
        this.nav = nav;
    }

    public void setEpgChannelNumbersEnabled(boolean value) {
        this.epgChannelNumbersEnabled = value;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public NavSection clone() throws CloneNotSupportedException {
        // Object.clone copies only the fields, not the lists, Nav or AuthIcons they point to, so
        // changing a list in the copy also changes the original.
        return (NavSection) super.clone();
    }

    public List<String> getAllowedDalvaRioIds() {
        return this.allowedDalvaRioIds;
    }

    /**
     * Precedence is the authenticated variant (logged in and non-empty), then the plain icon, then
     * "". The result is never null, but a null iconType throws from the switch.
     */
    public String getIconForType(IconType iconType) {
        // Starting from "" keeps the result non-null when neither variant is set.
        String result = "";
        switch (iconType) {
            case ICON_BACK:
                // Example: with iconBack "back.png" and an authenticated iconBack of
                // "back_auth.png", a logged-in user gets back_auth.png and a logged-out user gets
                // back.png; if both are empty the result stays "".
                result = TextUtils.isEmpty(iconBack) ? result : iconBack;
                result = authenticated == null || TextUtils.isEmpty(authenticated.getIconBack()) || !UserSubscription.isLoggedIn() ?
                        result :
                        authenticated.getIconBack();
                break;
            case ICON_SELECTED:
                result = TextUtils.isEmpty(iconSelected) ? result : iconSelected;
                result = authenticated == null || TextUtils.isEmpty(authenticated.getIconSelected()) || !UserSubscription.isLoggedIn() ?
                        result :
                        authenticated.getIconSelected();
                break;
            case ICON:
                result = TextUtils.isEmpty(icon) ? result : icon;
                result = authenticated == null || TextUtils.isEmpty(authenticated.getIcon()) || !UserSubscription.isLoggedIn() ?
                        result :
                        authenticated.getIcon();
                break;
        }
        return result;
    }

    public List<NavSection> getChildren() {
        // Null when absent; unlike getHeaders, there is no empty-list default.
        return this.children;
    }

    public String getColor() {
        return this.color;
    }

    public float getEpgScheduleHeaderScaleFactor() {
        // Falls back to 0.6 when the key is unset or empty. A non-numeric string throws
        // NumberFormatException.
        return !TextUtils.isEmpty(this.epgScheduleHeaderScaleFactor) ? Float.parseFloat(this.epgScheduleHeaderScaleFactor) : 0.6f;
    }

    public List<Content> getHeaders() {
        // Compact layout shows no headers at all. The result is never null.
        if (LayoutMode.isCompact(this)) {
            return Collections.emptyList();
        }
        // Returns the stored list itself, so a caller's changes affect this section.
        return this.headers == null ? Collections.emptyList() : this.headers;
    }

    public String getIcon() {
        return this.icon;
    }

    /**
     * Precedence is columns, then rows, then items. Returns null when all three are absent, and
     * returns an empty items list as is.
     */
    public List<SectionItem> getContent() {
        // Example: a section with both rows and items returns rows, even in compact layout.
        if (this.columns != null) {
            return this.columns;
        }
        if (this.rows != null) {
            return this.rows;
        }
        if (this.items == null || this.items.isEmpty()) {
            // Null or empty items are returned before the compact check, so LayoutMode is not
            // consulted for them.
            return this.items;
        }
        // Only items are trimmed in compact layout: five items yield a one-element list, while
        // columns and rows pass through untouched.
        return LayoutMode.isCompact(this) ? Collections.singletonList(this.items.get(0)) : this.items;
    }

    public String getItemsStyle() {
        // Raw items_style string, null when absent; ConfigSection takes it as its layout type.
        return this.itemsStyle;
    }

    public String getLink() {
        return this.link;
    }

    public String getLogo() {
        return this.logo;
    }

    public PermissionsFallback getMissingPermissionsFallback() {
        return this.missingPermissionsFallback;
    }
}
