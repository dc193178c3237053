/*
 * Reads the bundled config.json into static, process-wide fields: the app config from the
 * top-level keys, the remote options, the theme and the API base URL. load(Context) parses the
 * asset and passes the root object to load(JsonObject), which assigns all four fields. It must run
 * before anything reads them, and getAppConfig wraps a possibly null appConfig for its callers.
 */
package app;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.config.AppConfig;
import app.config.ConfigBase;
import app.config.RemoteConfig;
import app.config.ThemeConfig;
import app.config.service.ServiceRegistry;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

import timber.log.Timber;

/**
 * Loads and holds the config shipped as the asset config.json: the app config's keys at the top
 * level (sections, requests, services ...), the theme under "theme", the remote options under
 * "options", and the API server's base URL under "api_base_url".
 */
public class ConfigManager {
    public static AppConfig appConfig;
    public static RemoteConfig remoteConfig;
    public static ThemeConfig themeConfig;
    public static String baseUrl;

    public static void load(Context context) {
        // Any failure while opening, parsing or loading is logged, not thrown. Fields already
        // assigned keep their new values and the rest keep their old ones, which are null on a
        // first run.
        try (Reader reader = new InputStreamReader(context.getAssets().open("config.json"), StandardCharsets.UTF_8)) {
            load(JsonParser.parseReader(reader).getAsJsonObject());
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public static void load(JsonObject root) {
        appConfig = ConfigBase.read(root, AppConfig.class);
        // AppConfig's services carry no key, so they come in through their setter.
        appConfig.setServices(ConfigBase.read(root.get("services"), ServiceRegistry.class));
        remoteConfig = ConfigBase.read(root.get("options"), RemoteConfig.class);
        themeConfig = ConfigBase.read(root.get("theme"), ThemeConfig.class);
        // A missing or JSON-null key becomes null before the system property is consulted, so
        // baseUrl stays null when neither one is set.
        JsonElement url = root.get("api_base_url");
        // The system property api_base_url, where set, points the app at another server.
        baseUrl = System.getProperty("api_base_url", url == null || url.isJsonNull() ? null : url.getAsString());
    }

    public static Optional<AppConfig> getAppConfig() {
        return Optional.ofNullable(appConfig);
    }
}
