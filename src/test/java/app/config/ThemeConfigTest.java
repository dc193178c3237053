/*
 * Checks how ThemeConfig turns theme keys into colours, sizes and switches: defaults for unset
 * keys, fallbacks to related keys, alpha applied to colours, dp scaling by screen density and
 * per-device values for tablets. Each case reloads the theme through Configs.theme, and the result
 * is the same object DeviceInfo hands out.
 */
package app.config;

import static app.config.Configs.theme;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ui.DeviceInfo;

@RunWith(RobolectricTestRunner.class)
public class ThemeConfigTest {
    @Test
    public void defaultsWhenUnset() {
        ThemeConfig t = theme("{}");
        assertSame(t, DeviceInfo.getThemeConfig().orElse(null));
        // Unset keys give fixed defaults, some as ARGB ints and the banner logo height as an
        // Optional holding 7.
        assertEquals(3, t.getGriddedEpgMaxDays());
        assertEquals(0xFF555555, t.getGriddedEpgScheduleHeaderBlockFillColor());
        assertEquals(0x88000000, t.getMenuBackgroundColor());
        assertEquals(0, t.getAppColor());
        assertEquals(0, t.getMessageTextColor());
        assertEquals(-1, t.getProductOptionBackgroundColor());
        assertEquals(1, t.getEdgeMargin());
        assertEquals(7, (int) t.getBannerLogoHeight().orElse(-1));
        assertEquals("center", t.getTvSideMenuVerticalAlignment());
        assertEquals("", t.getLinearHeaderBackgroundColor());
        assertTrue(t.isPostReactionsBarEnabled());
        assertTrue(t.isCategoryColorStripeEnabled());
        // With no app_secondary_font_size the pager title size has nothing to parse and throws
        // NumberFormatException, so callers need the key set.
        try {
            t.getAppPagerTitleFontSizeInPixels();
            fail();
        } catch (NumberFormatException expected) {
        }
    }

    @Test
    public void valuesByKeyAndFallbacks() {
        ThemeConfig t = theme("{\"app_color\":\"#ff0000\",\"text_color\":\"#010203\",\"menu_cell_text_color\":\"#00ff00\","
                + "\"menu_background_color\":\"#112233\",\"gridded_epg_max_days\":7,\"banner_logo_height\":12,"
                + "\"category_color_stripe_enabled\":false,\"post_reactions_bar_enabled\":false,\"banner_enabled\":true,"
                + "\"app_secondary_font_size\":\"12\",\"feed_cell_package_details_color\":\"#ff8800\"}");
        assertEquals(7, t.getGriddedEpgMaxDays());
        assertEquals(12, (int) t.getBannerLogoHeight().orElse(-1));
        // a misspelt key is not read: the stripe keeps its default
        assertTrue(t.isCategoryColorStripeEnabled());
        assertFalse(t.isPostReactionsBarEnabled());
        // banner_enabled true is still expected to read as false.
        assertFalse(t.isBannerEnabled());
        // Accent colours fall back to app_color, and text and background colours fall back to
        // text_color, menu_cell_text_color or menu_background_color when their own key is missing.
        assertEquals(0xFFFF0000, t.getAppColorContrasting());
        assertEquals(0xFFFF0000, t.getMenuIndicatorColor());
        assertEquals(0xFFFF0000, t.getPostStatusAttributeColor());
        assertEquals(0xFF010203, t.getProductTextColor());
        assertEquals(0xFF00FF00, t.getMessageTextColor());
        assertEquals(0xFF112233, t.getStatsBackgroundColor());
        // colorWithAlpha is AppUtils.withAlphaFraction: 0.1 of 255 truncates to 0x19
        assertEquals(0x19010203, t.getPostBackgroundColor());
        // The string "12" parses to a size of 12.
        assertEquals(12, t.getAppPagerTitleFontSizeInPixels());
        assertEquals(0x1AFF8800, t.getFeedCellPackageDetailsColor());

        t = theme("{\"app_color\":\"#ff0000\",\"app_color_contrasting\":\"\",\"menu_background_color\":\"\","
                + "\"category_color_strip_enabled\":false,\"feed_cell_package_details_color\":\"#80ff8800\"}");
        // An empty app_color_contrasting reads as 0 rather than falling back to app_color, while
        // an empty menu_background_color keeps its default.
        assertEquals(0, t.getAppColorContrasting());
        assertEquals(0x88000000, t.getMenuBackgroundColor());
        // category_color_strip_enabled is the key actually read, so false here turns the stripe
        // off.
        assertFalse(t.isCategoryColorStripeEnabled());
        try {
            // An eight-digit colour carrying its own alpha is rejected by this getter with
            // IllegalArgumentException.
            t.getFeedCellPackageDetailsColor();
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void dpAndDeviceRules() {
        ThemeConfig t = theme("{\"edge_margin\":4,\"divider_height\":3,\"gridded_epg_minimum_cell_width\":7,"
                + "\"collection_items_per_row_poster\":3,\"collection_items_per_row_poster_tablet\":5,\"collection_items_per_row_poster_tv\":9}");
        // At xhdpi, density 2, dp values double: edge_margin 4 gives 8 and divider_height 3 gives
        // a nav stripe of 6, while the EPG cell width 7 is kept unscaled.
        assertEquals(8, t.getEdgeMargin());
        assertEquals(8, t.getPostSpacing());
        assertEquals(6, t.getNavStripeHeight());
        assertEquals(0, t.getTableRowPosterHeight());
        assertEquals(7, t.getGriddedEpgMinimumCellWidth());
        // On a phone the plain poster count 3 is used; the tablet key's 5 applies once the screen
        // is xlarge.
        assertEquals(3f, t.getCollectionItemsPerRowPoster(), 0);
        assertEquals(20, theme("{}").getGriddedEpgMinimumCellWidth());

        RuntimeEnvironment.setQualifiers("+xlarge");
        assertTrue(DeviceInfo.isTablet());
        assertEquals("tablet", DeviceInfo.getDeviceType());
        // The default minimum EPG cell width is 20 on a phone and 10 on a tablet.
        assertEquals(10, theme("{}").getGriddedEpgMinimumCellWidth());
        assertEquals(5f, t.getCollectionItemsPerRowPoster(), 0);
    }
}
