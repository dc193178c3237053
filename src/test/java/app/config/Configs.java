/*
 * Test helpers that push JSON through ConfigManager.load, and for sign-in through the same
 * ReloadTask a server config answer runs.
 */
package app.config;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonParser;

import app.ConfigManager;
import app.core.net.ApiClient;
import app.net.model.ConfigResponse;
import app.subscription.UserSubscription;
import app.ui.ConfigLoader;
import app.ui.ReloadTask;

/** Loads a config document the way the app loads its bundled one. */
public final class Configs {
    public static void load(String json) {
        // The string must parse to a JSON object; getAsJsonObject throws otherwise.
        ConfigManager.load(JsonParser.parseString(json).getAsJsonObject());
    }

    public static ThemeConfig theme(String json) {
        load("{\"theme\":" + json + "}");
        return ConfigManager.themeConfig;
    }

    /** Signs the user (JSON) in as a server config answer does, its first object; null signs out. */
    public static void signIn(String user) {
        if (user == null) {
            UserSubscription.setUser(null);
        } else {
            // The user object becomes the first entry of objects; Gson's default lenient reading
            // accepts the unquoted key.
            new ReloadTask(new ConfigLoader(ConfigManager.appConfig), ApiClient.gson.fromJson("{objects:[" + user + "]}", ConfigResponse.class)).reload();
        }
        // Reload work is posted to the main looper, so it is idled before returning; otherwise the
        // new user would not yet be visible to the caller.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
