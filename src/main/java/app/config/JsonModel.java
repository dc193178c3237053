/*
 * Gives every subclass a toString that prints its fields, subclass ones included, as
 * pretty-printed JSON through one shared Gson, leaving null fields out.
 */
package app.config;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class JsonModel extends ConfigBase {
    private static final Gson GSON;

    static {
        GsonBuilder builder = new GsonBuilder();
        // Maps camelCase to underscores, so refreshInterval prints as refresh_interval, unless a
        // field carries SerializedName.
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        builder.setPrettyPrinting();
        GSON = builder.create();
    }

    @Override
    public String toString() {
        return GSON.toJson(this);
    }
}
