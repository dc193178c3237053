/*
 * Reads config JSON into model classes through one shared Gson with a custom naming rule and a
 * custom exclusion rule. keyOf picks each field's JSON name, the exclusion strategy drops
 * unannotated fields of ConfigBase classes, and read is the entry point that maps null input to
 * null.
 */
package app.config;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;

/**
 * Base of the config models. read() fills the fields from a JSON object by the key of their
 * ConfigKey annotation. A config model's field without a key is left alone; a plain
 * nested class's field is read as the API reads it (@SerializedName, else snake_case). Absent keys and JSON null
 * leave a field null, unknown keys are ignored, and nested models, lists and maps follow the
 * declared field types.
 */
public class ConfigBase {
    static final Gson GSON = new GsonBuilder().setFieldNamingStrategy(ConfigBase::keyOf)
            .setExclusionStrategies(new ExclusionStrategy() {
                public boolean shouldSkipField(FieldAttributes f) {
                    // Applies only to fields declared in ConfigBase or a subclass; fields of any
                    // other class are never skipped here.
                    return ConfigBase.class.isAssignableFrom(f.getDeclaringClass()) && f.getAnnotation(ConfigKey.class) == null;
                }

                public boolean shouldSkipClass(Class<?> c) {
                    return false;
                }
            }).create();

    static String keyOf(Field field) {
        ConfigKey key = field.getAnnotation(ConfigKey.class);
        SerializedName name = field.getAnnotation(SerializedName.class);
        // The order is the ConfigKey value, then SerializedName, then snake_case of the Java name,
        // so an unannotated field named iconBack maps to icon_back.
        return key != null ? key.value() : name != null ? name.value()
                : FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES.translateName(field);
    }

    public static <T extends ConfigBase> T read(JsonElement json, Class<T> type) {
        return json == null || json.isJsonNull() ? null : GSON.fromJson(json, type);
    }
}
