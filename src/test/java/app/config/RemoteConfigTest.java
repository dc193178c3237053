/*
 * Checks RemoteConfig rules that depend on the device and build as well as on the options block:
 * tablet-only features, country-based linear mode, platform and COPPA dependent ids, and
 * CastConstants flags that override config values. Getters are evaluated on each call, so one
 * RemoteConfig object answers differently after the case changes screen qualifiers, country code,
 * installer package or a flag. The CastConstants flags are static, so the after-hook zeroes them.
 */
package app.config;

import static app.config.Configs.load;
import static org.junit.Assert.*;

import com.codes.app.App;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ConfigManager;
import app.constants.CastConstants;
import app.ui.DeviceInfo;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    /**
     * Reads back through DeviceInfo, so the result is the config just loaded, or null when that
     * Optional is empty.
     */
    private static RemoteConfig options(String json) {
        load("{\"options\":" + json + "}");
        return DeviceInfo.getRemoteConfig().orElse(null);
    }

    @After
    public void resetFlags() {
        CastConstants.BRIGHT_FLAG = CastConstants.CMP_FLAG = CastConstants.DATAZOOM_FLAG = CastConstants.RESOLUTION_FLAG = 0;
    }

    @Test
    public void tabletOnlyFeaturesAndThemeRule() {
        String flags = "{\"premium_enabled\":true,\"profile_enabled\":true,\"downloads_enabled\":true,\"favorites_enabled\":true,\"playlists_enabled\":true}";
        RemoteConfig r = options(flags);
        // On a phone-sized screen each of these features stays off even though the config enables
        // it.
        assertFalse(r.isPremiumEnabled() || r.isProfileEnabled() || r.isDownloadsEnabled() || r.isFavoritesEnabled() || r.isPlaylistsEnabled());
        RuntimeEnvironment.setQualifiers("+xlarge");
        // After switching to an xlarge screen the same object reports them on.
        assertTrue(r.isPremiumEnabled() && r.isProfileEnabled() && r.isDownloadsEnabled() && r.isFavoritesEnabled() && r.isPlaylistsEnabled());
        load("{\"options\":" + flags + ",\"theme\":{\"general_show_minimal_details\":true}}");
        // general_show_minimal_details in the theme turns playlists off again, even on a tablet.
        assertFalse(DeviceInfo.getRemoteConfig().orElse(null).isPlaylistsEnabled());
        // an empty config unlocks nothing
        r = options("{}");
        assertFalse(r.isPremiumEnabled() || r.isBypassPurchases() || r.isProductsCheckDisabled());
        assertEquals(0f, r.getDownloadLife(), 0);
    }

    @Test
    public void linearByCountry() {
        load("{\"options\":{\"linear_enabled_countries\":{\"US\":1,\"FR\":null},\"video_rotation_enabled\":false},"
                + "\"theme\":{\"general_show_details\":true}}");
        ThemeConfig t = ConfigManager.themeConfig;
        RemoteConfig r = ConfigManager.remoteConfig;
        App.instance.countryCode = "DE";
        // DE has no entry, so linear is off, and video rotation follows its false key while linear
        // is off.
        assertFalse(r.isLinearEnabled() || r.isVideoRotationEnabled());
        assertTrue(t.isGeneralShowDetails());
        App.instance.countryCode = "FR";
        // An explicit null value for a country counts as disabled.
        assertFalse(r.isLinearEnabled());
        App.instance.countryCode = "US";
        // With linear on for US, video rotation reports true despite video_rotation_enabled false.
        assertTrue(r.isLinearEnabled() && r.isVideoRotationEnabled());
        // linear mode hides the detail levels, asked through the app config on every call
        assertFalse(t.isGeneralShowDetails());
        App.instance.countryCode = null;
        // A null country code matches no country entry.
        assertFalse(r.isLinearEnabled());
        App.instance.countryCode = "DE";
        // The "all" entry enables linear for any country, and no entry at all leaves it off.
        assertTrue(options("{\"linear_enabled_countries\":{\"all\":true}}").isLinearEnabled());
        assertFalse(options("{}").isLinearEnabled());
    }

    @Test
    public void platformCoppaAndBuildFlags() {
        String ids = "\"kochava_id\":\"k\",\"kochava_id_amazon\":\"ka\",\"bright_data_app_id\":\"b\",\"datazoom_id\":\"d\",\"datazoom_id_amazon\":\"da\","
                + "\"cmp_sourcepoint_account_id\":\"cmp\",\"video_resolution_cellular_max\":\"480p\",\"truex_enabled\":true,\"innovid_enabled\":true";
        RemoteConfig r = options("{" + ids + "}");
        // With no installer package the platform is "google", which reads the plain ids and leaves
        // the bright data id empty.
        assertEquals("google", DeviceInfo.getPlatform());
        assertEquals("k", r.getKochavaId());
        assertEquals("", r.getBrightAppId());
        assertEquals("d", r.getDataZoomId());
        // truex and innovid stay off although the config sets both true.
        assertFalse(r.isTruexEnabled() || r.isInnovidEnabled());

        App.instance.getPackageManager().setInstallerPackageName(App.instance.getPackageName(), "com.amazon.venezia");
        // Once the installer package is set, the _amazon ids and the bright data id are returned.
        assertEquals("ka", r.getKochavaId());
        assertEquals("b", r.getBrightAppId());
        assertEquals("da", r.getDataZoomId());
        // With no _amazon key the plain kochava_id is used instead.
        assertEquals("k", options("{\"kochava_id\":\"k\"}").getKochavaId());

        RemoteConfig coppa = options("{\"coppa_enabled\":true," + ids + "}");
        // coppa_enabled blanks the bright data id and drops the datazoom id to null.
        assertEquals("", coppa.getBrightAppId());
        assertNull(coppa.getDataZoomId());

        assertEquals("cmp", r.getCmpSourcePointAccountId());
        assertEquals("480p", r.getVideoResolutionCellularMax());
        assertFalse(r.isVideoResolutionSelectorEnabled());
        // CMP_FLAG 1 keeps the config value; 2 replaces it with a built-in string.
        CastConstants.CMP_FLAG = 1;
        assertEquals("cmp", r.getCmpSourcePointAccountId());
        CastConstants.CMP_FLAG = 2;
        CastConstants.BRIGHT_FLAG = 1;
        CastConstants.DATAZOOM_FLAG = 2;
        // With these flags each id comes from a built-in string, and RESOLUTION_FLAG 1 forces 720p
        // and enables the resolution selector.
        CastConstants.RESOLUTION_FLAG = 1;
        assertEquals("YOUR_SOURCEPOINT_ACCOUNT_ID", r.getCmpSourcePointAccountId());
        assertEquals("YOUR_BRIGHT_DATA_APP_ID", r.getBrightAppId());
        assertEquals("YOUR_DATAZOOM_ID", r.getDataZoomId());
        assertEquals("720p", r.getVideoResolutionCellularMax());
        assertTrue(r.isVideoResolutionSelectorEnabled());
    }
}
