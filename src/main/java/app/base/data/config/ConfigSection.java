/*
 * Holds the layout settings a row takes from its section. Only the layout type comes from the
 * NavSection, and the thumbnail format name is resolved to an enum on every read.
 */
package app.base.data.config;

import app.base.data.layout.ThumbnailFormat;
import app.config.NavSection;

import java.io.Serializable;

/**
 * Layout settings of the section a row belongs to. startTime is in epoch seconds (0: now).
 */
public class ConfigSection implements Serializable {
    private boolean featured;
    private boolean widescreen;
    private boolean fullWidth;
    private boolean hero;
    private long startTime;
    private String layoutType;
    private String thumbnailFormat;

    /** The settings a config section gives its rows: its items_style is the layout type ("grid"). */
    public ConfigSection(NavSection section) {
        // Only items_style is copied here. The flags stay false, startTime stays 0 and
        // thumbnailFormat stays null, so getThumbnailFormat always resolves a null name.
        layoutType = section.getItemsStyle();
    }

    public boolean isFeatured() {
        return featured;
    }

    public boolean isWidescreen() {
        return widescreen;
    }

    public boolean isFullWidth() {
        return fullWidth;
    }

    public boolean isHero() {
        return hero;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getLayoutType() {
        return layoutType;
    }

    public ThumbnailFormat getThumbnailFormat() {
        return ConfigUtils.getThumbnailFormat(thumbnailFormat);
    }
}
