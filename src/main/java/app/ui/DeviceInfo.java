/*
 * Static lookups over the shared config and the running device. Each config getter wraps a
 * ConfigManager field at call time, so a later load shows up on the next call. The device getters
 * go through App.instance's component, which must already be built. Several methods are aliases
 * that return the same value under different names.
 */
package app.ui;

import com.codes.app.App;

import app.ConfigManager;
import app.config.AppConfig;
import app.config.RemoteConfig;
import app.config.NavSection;
import app.config.ThemeConfig;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

/** The loaded config (empty before loading) and the device facts (from the app's ScreenInfo). */
public class DeviceInfo {
    /**
     * A fresh Optional on each call; a caller that keeps it won't see a later reload.
     */
    public static Optional<RemoteConfig> getConfig() {
        return Optional.ofNullable(ConfigManager.remoteConfig);
    }

    /**
     * Alias of getConfig.
     */
    public static Optional<RemoteConfig> getRemoteConfig() {
        return getConfig();
    }

    public static Optional<ThemeConfig> themeConfig() {
        return Optional.ofNullable(ConfigManager.themeConfig);
    }

    public static Optional<ThemeConfig> getThemeConfig() {
        return themeConfig();
    }

    /**
     * Same result as themeConfig, read straight from the field.
     */
    public static Optional<ThemeConfig> getThemeConfigOptional() {
        return Optional.ofNullable(ConfigManager.themeConfig);
    }

    public static Optional<AppConfig> currentConfig() {
        return ConfigManager.getAppConfig();
    }

    /**
     * Before the app config is loaded this gives an empty list instead of null; afterwards
     * getSections' result is passed through as is.
     */
    public static List<NavSection> getSections() {
        return ConfigManager.appConfig == null ? Collections.emptyList() : ConfigManager.appConfig.getSections();
    }

    public static boolean isTablet() {
        return App.instance.appComponent.getDeviceInfo().isTablet();
    }

    public static String getDeviceType() {
        return App.instance.appComponent.getDeviceInfo().getDeviceType();
    }

    /** The store platform the app was installed from ("google", "amazon"). */
    public static String getPlatform() {
        // The value is the app component's name.
        return App.instance.appComponent.getName();
    }
}
