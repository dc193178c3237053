package app.config;

import com.google.gson.JsonParser;

import app.ConfigManager;

/** Loads a config document the way the app loads its bundled one. */
public final class Configs {
    public static void load(String json) {
        ConfigManager.load(JsonParser.parseString(json).getAsJsonObject());
    }

    public static ThemeConfig theme(String json) {
        load("{\"theme\":" + json + "}");
        return ConfigManager.themeConfig;
    }
}
