/*
 * Checks that ThemeApplier turns a ThemeConfig into the ThemeManager's styles, both at start from
 * the bundled theme and on a later config. Styles without settings of their own take the primary
 * ones. Sizes are parsed from strings, colors through Color.parseColor and fonts by name through
 * getTypeface.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Color;

import com.codes.app.App;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ConfigManager;
import app.config.ConfigBase;
import app.config.ThemeConfig;
import app.util.ThemeManager;
import app.util.ThemeManager.Style;

@RunWith(RobolectricTestRunner.class)
public class ThemeApplierTest {
    @Test
    public void startAppliesTheBundledThemeStyles() {
        ThemeConfig theme = ConfigManager.themeConfig;
        ThemeManager manager = App.instance.services.getThemeManager();
        // Services and components share one ThemeManager, so styles set through one are seen
        // through the other.
        assertSame(manager, App.instance.components.getThemeManager());
        ThemeManager.Theme primary = manager.getTheme(Style.PRIMARY);
        assertEquals(Integer.parseInt(theme.getAppPrimaryFontSize()), primary.textSize);
        assertEquals(Color.parseColor(theme.getAppPrimaryFontColor()), primary.textColor);
        assertSame(manager.getTypeface(theme.getAppPrimaryFont()), primary.typeface);
        // The secondary size reaches the app's subtitle font.
        assertEquals(Integer.parseInt(theme.getAppSecondaryFontSize()), App.instance.appearance.getFonts().getSubtitle().textSize);
    }

    @Test
    public void unsetStylesFallBack() {
        ThemeManager manager = App.instance.services.getThemeManager();
        // Applies a config that sets only the primary font, size and color, the secondary size,
        // and a negative section header size.
        ThemeApplier.INSTANCE.accept(ConfigBase.read(JsonParser.parseString("{app_primary_font:'serif',app_primary_font_size:'20',"
                + "app_primary_font_color:'#ff0000',app_secondary_font_size:'12',section_header_font_size:'-3'}"), ThemeConfig.class));
        // The overlay keeps white text but takes the primary size 20.
        assertEquals(Color.WHITE, manager.getTheme(Style.OVERLAY).textColor);
        assertEquals(20, manager.getTheme(Style.OVERLAY).textSize);
        // The banner gets size 36 with the primary red, and its subtitle takes the secondary size
        // 12.
        assertEquals(36, manager.getTheme(Style.BANNER).textSize);
        assertEquals(Color.RED, manager.getTheme(Style.BANNER).textColor);
        assertEquals(12, manager.getTheme(Style.BANNER_SUB).textSize);
        assertEquals(20, manager.getTheme(Style.MENU_CELL).textSize);
        // The negative header size is not used: the header falls back to the primary size 20 and
        // the serif typeface.
        ThemeManager.Theme header = manager.getTheme(Style.SECTION_HEADER);
        assertEquals(20, header.textSize);
        assertSame(manager.getTypeface("serif"), header.typeface);
    }
}
