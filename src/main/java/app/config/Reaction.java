/*
 * Describes one reaction's id, color and icons, both normal and selected.
 */
package app.config;

import app.config.ConfigKey;

public final class Reaction extends JsonModel {
    @ConfigKey("color")
    private String color;
    @ConfigKey("icon")
    private String icon;
    @ConfigKey("icon_selected")
    private String iconSelected;
    @ConfigKey("id")
    private String id;

    /**
     * Each getter returns null when its key was absent.
     */
    public String getColor() {
        return this.color;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getIconSelected() {
        return this.iconSelected;
    }
}
