/*
 * Maps a row's thumbnail shape to its aspect ratio, its items per row and its pixel cell size.
 * parse turns a config name into a format, falling back first to the remote default name and then
 * to STANDARD. getColumnCount and getSize read the current theme through DeviceInfo on each call,
 * so their results follow theme changes, and they use fixed values when no theme is loaded.
 */
package app.base.data.layout;

import app.base.util.ItemSize;
import app.config.RemoteConfig;
import app.config.ThemeConfig;
import app.ui.DeviceInfo;
import app.util.AppUtils;

/**
 * Thumbnail shape of a row: its aspect ratio, and the row height and items per row the theme sets
 * for it.
 */
public enum ThumbnailFormat {
    /**
     * Ratios are width over height: POSTER is 2:3 (about 0.667) and WIDESCREEN is 16:9 (about
     * 1.778).
     */
    POSTER(2f / 3f), SQUARE(1f), STANDARD(4f / 3f), WIDESCREEN(16f / 9f);

    private final float aspectRatio;

    ThumbnailFormat(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    /**
     * A null name gives the remote config's default_thumbnail_format; an unknown one the standard format.
     */
    public static ThumbnailFormat parse(String name) {
        if (name == null) {
            name = DeviceInfo.getConfig().map(RemoteConfig::getDefaultThumbnailFormat).orElse(null);
        }
        for (ThumbnailFormat format : values()) {
            // The match ignores case, so "poster" and "Poster" both give POSTER. A name that is
            // still null after the fallback matches nothing, because equalsIgnoreCase(null) is
            // false.
            if (format.name().equalsIgnoreCase(name)) {
                return format;
            }
        }
        return STANDARD;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    /**
     * Items per row from the theme, at least 1.
     */
    public int getColumnCount() {
        ThemeConfig theme = DeviceInfo.getThemeConfig().orElse(null);
        if (theme == null) {
            return 1;
        }
        float perRow;
        switch (this) {
            case POSTER: perRow = theme.getCollectionItemsPerRowPoster(); break;
            case SQUARE: perRow = theme.getCollectionItemsPerRowSquare(); break;
            case STANDARD: perRow = theme.getCollectionItemsPerRowStandard(); break;
            default: perRow = theme.getCollectionItemsPerRowWidescreen();
        }
        // The theme's float is truncated, so 2.9 gives 2, and any value below 1, including 0 or a
        // negative one, gives 1.
        return Math.max(1, (int) perRow);
    }

    /**
     * Height is the theme's row height for this format and device class (180 dp when the theme sets
     * none, the height of ItemRowHolder's 320 x 180 example), times scale; width follows the aspect
     * ratio.
     */
    public ItemSize getSize(Float scale, boolean available) {
        ThemeConfig theme = DeviceInfo.getThemeConfig().orElse(null);
        int rowHeight = 0;
        if (theme != null) {
            boolean tablet = DeviceInfo.isTablet();
            switch (this) {
                case POSTER: rowHeight = tablet ? theme.getTableRowPosterHeightTablet() : theme.getTableRowPosterHeight(); break;
                case SQUARE: rowHeight = tablet ? theme.getTableRowSquareHeightTablet() : theme.getTableRowSquareHeight(); break;
                case STANDARD: rowHeight = tablet ? theme.getTableRowStandardHeightTablet() : theme.getTableRowStandardHeight(); break;
                default: rowHeight = tablet ? theme.getTableRowWideScreenHeightTablet() : theme.getTableRowWideScreenHeight();
            }
        }
        // A theme height of 0 counts as unset, the same as having no theme.
        if (rowHeight == 0) {
            rowHeight = AppUtils.dpToPx(180);
        }
        // Example: STANDARD with a 300 px row and scale 1.5 gives height 450 and width (int)(450 ×
        // 4/3) = 600. A null scale counts as 1.
        int height = (int) (rowHeight * (scale != null ? scale : 1f));
        return new ItemSize((int) (height * aspectRatio), height);
    }
}
