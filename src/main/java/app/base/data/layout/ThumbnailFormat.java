package app.base.data.layout;

import app.base.util.ItemSize;
import app.config.ThemeConfig;
import app.ui.DeviceInfo;

/**
 * Thumbnail shape of a row: its aspect ratio, and the row height and items per row the theme sets
 * for it.
 */
public final class ThumbnailFormat {
    private static final ThumbnailFormat[] ALL = {new ThumbnailFormat("poster", 2f / 3f), new ThumbnailFormat("square", 1f),
            new ThumbnailFormat("standard", 4f / 3f), new ThumbnailFormat("widescreen", 16f / 9f)};
    public final String name;
    private final float aspectRatio;

    private ThumbnailFormat(String name, float aspectRatio) {
        this.name = name;
        this.aspectRatio = aspectRatio;
    }

    /**
     * A null or unknown name gives the standard format.
     */
    public static ThumbnailFormat parse(String name) {
        for (ThumbnailFormat format : ALL) {
            if (format.name.equalsIgnoreCase(name)) {
                return format;
            }
        }
        return ALL[2];
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    /**
     * Items per row from the theme, at least 1.
     */
    public int getColumnCount() {
        ThemeConfig theme = (ThemeConfig) DeviceInfo.getThemeConfig().a;
        if (theme == null) {
            return 1;
        }
        float perRow = this == ALL[0] ? theme.getCollectionItemsPerRowPoster() : this == ALL[1] ? theme.getCollectionItemsPerRowSquare()
                : this == ALL[2] ? theme.getCollectionItemsPerRowStandard() : theme.getCollectionItemsPerRowWidescreen();
        return Math.max(1, (int) perRow);
    }

    /**
     * Height is the theme's row height for this format and device class, times scale; width follows
     * the aspect ratio.
     */
    public ItemSize getSize(Float scale, boolean available) {
        ThemeConfig theme = (ThemeConfig) DeviceInfo.getThemeConfig().a;
        int rowHeight = 0;
        if (theme != null) {
            boolean tablet = DeviceInfo.isTablet();
            rowHeight = this == ALL[0] ? (tablet ? theme.getTableRowPosterHeightTablet() : theme.getTableRowPosterHeight())
                    : this == ALL[1] ? (tablet ? theme.getTableRowSquareHeightTablet() : theme.getTableRowSquareHeight())
                    : this == ALL[2] ? (tablet ? theme.getTableRowStandardHeightTablet() : theme.getTableRowStandardHeight())
                    : (tablet ? theme.getTableRowWideScreenHeightTablet() : theme.getTableRowWideScreenHeight());
        }
        int height = (int) (rowHeight * (scale != null ? scale : 1f));
        return new ItemSize((int) (height * aspectRatio), height);
    }
}
