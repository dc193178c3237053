/*
 * Static-only helper that derives compact layout from a section's items style; because the
 * constant comes first in equals, a null style is simply not compact.
 */
package app.display.layout;

import app.config.NavSection;

/**
 * Compact layout shows a section's first item only and no headers.
 */
public final class LayoutMode {
    private LayoutMode() {
    }

    /**
     * A section is compact when its items_style is "compact".
     */
    public static boolean isCompact(NavSection section) {
        return "compact".equals(section.getItemsStyle());
    }
}
