/*
 * Checks that a config document loaded through Configs.load lands in ConfigManager.appConfig and
 * remoteConfig with the expected values, defaults and derived rules. The helpers wrap a JSON
 * fragment in the top-level key it belongs under, so every case reloads the config and reads
 * freshly built models. FeatureFlags.epgMode and the UserSubscription value are process-wide, so
 * the after-hook clears both to keep one case's EPG mode or sign-in from reaching the next.
 */
package app.config;

import static app.config.Configs.load;
import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ConfigManager;
import app.config.NavSection.IconType;
import app.config.service.ServiceRegistry;
import app.core.net.ApiClient;
import app.model.UserProfile;
import app.model.creation.CreateOption;
import app.subscription.UserSubscription;
import app.util.FeatureFlags;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfigModelsTest {
    @After
    public void reset() {
        FeatureFlags.epgMode = 0;
        UserSubscription.INSTANCE.setValue(null);
    }

    /**
     * The array goes under "sections", and the list comes back from the reloaded app config in
     * array order, so callers index sections by position.
     */
    private static List<NavSection> sections(String json) {
        load("{\"sections\":" + json + "}");
        return ConfigManager.appConfig.getSections();
    }

    /**
     * The fragment goes under services.service_list; when the services block is absent the
     * Optional is empty and null is returned.
     */
    private static ProductConfig product(String json) {
        load("{\"services\":{\"service_list\":" + json + "}}");
        return ConfigManager.appConfig.getServices().map(ServiceRegistry::getServiceList).orElse(null);
    }

    @Test
    public void readerFillsEveryFieldKind() {
        // One document touches every kind of field the reader handles: ints, nested string lists,
        // objects, child sections, maps, enums, a fractional number read into an int, and an
        // unknown key that must be ignored.
        load("{\"sections\":[{\"section\":\"home\",\"showcase_start_index\":3,\"required_permissions\":[[\"A\",\"B\"],[\"C\"]],"
                + "\"authenticated\":{\"icon\":\"i\"},\"children\":[{\"section\":\"kid\"}],\"enableTitle\":false,"
                + "\"headers\":[{\"type\":\"user\"}],\"unknown\":1}],"
                + "\"passthrough_params\":{\"a\":\"1\"},\"requests\":{\"feed\":{\"method\":\"POST\",\"params\":{\"q\":\"x\"}}},"
                + "\"social\":{\"reactions\":[{\"color\":\"#fff\"}]},\"level_lock_enabled\":true,"
                + "\"options\":{\"linear_enabled_countries\":{\"US\":null,\"all\":1},\"kochava_enabled_events\":[\"a\",\"b\"],\"record_rendition_max\":29.9}}");
        AppConfig c = ConfigManager.appConfig;
        NavSection s = c.getSections().get(0);
        assertEquals(3, s.getShowcaseStartIndex());
        assertEquals(Arrays.asList(Arrays.asList("A", "B"), Collections.singletonList("C")), s.getRequiredPermissions());
        assertEquals("kid", s.getChildren().get(0).getSection());
        // fields without a key are left alone
        assertTrue(s.isEnableTitle());
        assertTrue(s.getHeaders().isEmpty());
        assertEquals("1", c.getPassthroughParams().get("a"));
        assertEquals("POST", c.getRequests().get("feed").getMethod());
        assertEquals("x", c.getRequests().get("feed").getParams().get("q"));
        assertTrue(c.getLevelLockEnabled());
        // Keys absent from the document read as null rather than as a default.
        assertNull(c.getMenu());
        assertNull(c.getRefreshInterval());
        assertEquals("#fff", c.getSocial().orElse(null).getReactions().get(0).getColor());
        RemoteConfig r = ConfigManager.remoteConfig;
        assertEquals(Arrays.asList("a", "b"), r.getKochavaEnabledEvents());
        // record_rendition_max 29.9 is read into an int and truncates to 29.
        assertEquals(29, r.getRecordRenditionMax());
        // Expected true through the "all" entry of linear_enabled_countries; the "US":null entry
        // does not turn it off.
        assertTrue(r.isLinearEnabled());
        assertNull(r.getStaticPagesEnabled());

        // nested models, lists of config models, enums, a plain class read as the API reads it
        ProductConfig p = product("{\"products\":[{\"sku\":\"s1\",\"reference_id\":\"r\"}],\"linear_player\":{\"availability\":\"ENABLED\",\"tags\":[\"t\"]},"
                + "\"free_to_play\":{\"active\":true},\"default_category\":{\"id\":\"c1\",\"short_description\":\"b\",\"color\":\"#f00\"},\"type\":\"x\"}");
        assertEquals("r", p.getProducts().get(0).getReferenceId());
        assertEquals(Section.Availability.ENABLED, p.getLinearPlayer().getAvailability());
        assertEquals(Collections.singletonList("t"), p.getLinearPlayer().getTags());
        assertTrue(p.getFreeToPlay().isActive());
        assertEquals("b", p.getDefaultCategory().orElse(null).getBrief());
        assertEquals("#f00", p.getDefaultCategory().orElse(null).getColor());
        // An availability string outside the enum reads as null instead of failing the load.
        assertNull(product("{\"linear_player\":{\"availability\":\"sometimes\"}}").getLinearPlayer().getAvailability());
    }

    @Test
    public void productDefaultsAndCreateOptions() {
        // An empty service list gives the built-in defaults: a countdown of 10, zero autoplay and
        // resolution limits, and everything off except OMSDK on Android.
        ProductConfig p = product("{}");
        assertEquals(10, p.getAutoplayCountdownDuration());
        assertEquals(0, p.getMaxAutoPlays() + p.getMaxAutoTime() + p.getMaxRes());
        assertFalse(p.isEnabled() || p.isSubscriptionEnabled() || p.isAllowInvalidProducts());
        assertTrue(p.getProducts().isEmpty() && p.getCreateOptions().isEmpty() && p.isOmsdkAndroidEnabled());
        assertFalse(p.getDefaultCategory().isPresent());

        p = product("{\"create_options\":[\"POST\",\"POST\",\"bogus\",\"image\"],\"omsdk\":{\"android_enabled\":\"TRUE\"},"
                + "\"max_autoplays\":3,\"max_autotime\":60}");
        // The duplicate POST collapses into one set entry, and both "bogus" and "image" are
        // dropped, leaving only POST.
        assertEquals(Collections.singleton(CreateOption.POST), p.getCreateOptions());
        // android_enabled is a string matched without regard to case: "TRUE" counts, while "yes"
        // does not.
        assertTrue(p.isOmsdkAndroidEnabled());
        assertEquals(3, p.getMaxAutoPlays());
        assertEquals(60, p.getMaxAutoTime());
        assertFalse(product("{\"omsdk\":{\"android_enabled\":\"yes\"}}").isOmsdkAndroidEnabled());
    }

    @Test
    public void sectionIconsContentAndHeaders() {
        // Five sections: icons with an authenticated override, an empty object, and three content
        // layouts built from columns, rows and items.
        List<NavSection> l = sections("[{\"icon\":\"a\",\"icon_selected\":\"s\",\"authenticated\":{\"icon\":\"c\",\"icon_selected\":\"\"}},{},"
                + "{\"columns\":[{\"title\":\"x\"}],\"rows\":[{\"title\":\"y\"}],\"items\":[{\"title\":\"z\"}]},"
                + "{\"rows\":[],\"items\":[{\"title\":\"z\"}]},"
                + "{\"items_style\":\"compact\",\"items\":[{\"title\":\"z1\"},{\"title\":\"z2\"}],\"rows\":null}]");
        NavSection icons = l.get(0);
        // With no signed-in user the plain icon is used.
        assertEquals("a", icons.getIconForType(IconType.ICON));
        // Setting a profile on UserSubscription switches the icon lookup to the authenticated
        // block.
        UserSubscription.INSTANCE.setValue(ApiClient.gson.fromJson("{\"username\":\"u\"}", UserProfile.class));
        assertEquals("c", icons.getIconForType(IconType.ICON));
        // The authenticated icon_selected is empty, so the lookup falls back to the plain
        // icon_selected; an icon type with no value anywhere gives an empty string.
        assertEquals("s", icons.getIconForType(IconType.ICON_SELECTED));
        assertEquals("", icons.getIconForType(IconType.ICON_BACK));
        NavSection empty = l.get(1);
        assertNull(empty.getContent());
        assertTrue(empty.getHeaders().isEmpty());
        // An empty section animates its icon, is not layout-only and uses a 0.6 EPG header scale
        // factor.
        assertTrue(empty.isAnimateIcon() && !empty.isLayoutOnly());
        assertEquals(0.6f, empty.getEpgScheduleHeaderScaleFactor(), 0);
        // Columns win over rows and items when all three are present.
        assertEquals("x", l.get(2).getContent().get(0).getTitle());
        // An empty rows list still wins over items, so the content is empty.
        assertTrue(l.get(3).getContent().isEmpty());
        // With rows null the items are used; under items_style "compact" only one of the two items
        // is expected in the content.
        assertEquals(1, l.get(4).getContent().size());

        SectionItem item = l.get(4).getContent().get(0);
        // wrap builds a one-item section around an item: it takes the item's title, hides the
        // title, and uses the "columns" style whatever the source section used.
        NavSection w = NavSection.wrap(item);
        assertEquals("z1", w.getTitle());
        assertFalse(w.isEnableTitle());
        assertEquals(Collections.singletonList(item), w.getContent());
        assertEquals("columns", w.getItemsStyle());
    }

    @Test
    public void epgVisibility() {
        List<NavSection> l = sections("[{\"epg\":\"yes\"},{\"epg\":\"on\"},{\"section\":\"live_epg\"},{\"section\":\"epg\",\"epg\":\"no\"}]");
        // In mode 0 only the epg key counts and only "yes" is true; the live_epg name alone is not
        // enough.
        assertTrue(l.get(0).isEpgVisible());
        assertFalse(l.get(1).isEpgVisible());
        assertFalse(l.get(2).isEpgVisible());
        // Mode 1 goes by the section name, so both epg-named sections show even when their key
        // says "no".
        FeatureFlags.epgMode = 1;
        assertTrue(l.get(2).isEpgVisible());
        assertTrue(l.get(3).isEpgVisible());
        FeatureFlags.epgMode = 2;
        // a section without a name falls to its epg key
        assertTrue(l.get(0).isEpgVisible());
        assertFalse(l.get(1).isEpgVisible());
    }
}
