package app.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.lang.reflect.Field;

/**
 * Base of the config models. read() fills the fields from a JSON object by the key of their
 * ConfigKey annotation (either kind; else the field name). Absent keys and JSON null leave a field
 * null, unknown keys are ignored, and nested models, lists and maps follow the declared field types.
 */
public class ConfigBase {
    static final Gson GSON = new GsonBuilder().setFieldNamingStrategy(ConfigBase::keyOf).create();

    static String keyOf(Field field) {
        ConfigAnnotations.ConfigKey key = field.getAnnotation(ConfigAnnotations.ConfigKey.class);
        ConfigKey other = field.getAnnotation(ConfigKey.class);
        return key != null ? key.value() : other != null ? other.value() : field.getName();
    }

    public static <T extends ConfigBase> T read(JsonElement json, Class<T> type) {
        return json == null || json.isJsonNull() ? null : GSON.fromJson(json, type);
    }
}
