/*
 * Config model for the logged-in icon variants, read by key from a section's authenticated object.
 * NavSection.getIconForType uses each non-empty value in place of the plain icon.
 */
package app.config;

import java.io.Serializable;

/**
 * Icon names a section uses while the user is logged in.
 */
public final class AuthIcons extends JsonModel implements Serializable {
    @ConfigKey("icon")
    private String icon;
    @ConfigKey("icon_back")
    private String iconBack;
    @ConfigKey("icon_selected")
    private String iconSelected;

    public String getIcon() {
        return this.icon;
    }

    public String getIconBack() {
        return this.iconBack;
    }

    public String getIconSelected() {
        return this.iconSelected;
    }
}
