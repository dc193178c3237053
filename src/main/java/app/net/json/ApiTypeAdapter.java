/*
 * Gson factory that claims only ContentItem types and returns null for all others, so Gson keeps
 * looking for another adapter. Reading buffers the whole element as a tree, chooses a class from
 * its type field through ContentType, and parses the tree with the next adapter in the chain for
 * that class. Getting that delegate adapter skips this factory, so it never calls itself. Writing
 * delegates by runtime class in the same way.
 */
package app.net.json;

import app.model.ContentItem;
import app.model.ContentType;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Modifier;

/**
 * Reads a ContentItem as the model class its "type" names (ContentType) when that class is
 * concrete and fits the declared type, else as the declared type; null when neither can be made.
 * Writes each item as its own class.
 */
public final class ApiTypeAdapter implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(final Gson gson, TypeToken<T> type) {
        final Class<? super T> declared = type.getRawType();
        if (!ContentItem.class.isAssignableFrom(declared)) {
            return null;
        }
        final TypeAdapter<JsonElement> elements = gson.getAdapter(JsonElement.class);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                if (value == null) {
                    out.nullValue();
                    return;
                }
                ((TypeAdapter<T>) gson.getDelegateAdapter(ApiTypeAdapter.this, TypeToken.get(value.getClass()))).write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                JsonElement json = elements.read(in);
                // Arrays, primitives and JSON null all read as null without an error.
                if (!json.isJsonObject()) {
                    return null;
                }
                JsonElement name = json.getAsJsonObject().get("type");
                // A missing or non-string type field passes null to modelClassForType.
                Class<?> cls = ContentType.modelClassForType(name != null && name.isJsonPrimitive() ? name.getAsString() : null);
                // Example: declared ContentItem with a type that names a concrete subclass keeps
                // that subclass; declared Video with a type that names some other class falls back
                // to Video.
                if (!declared.isAssignableFrom(cls) || Modifier.isAbstract(cls.getModifiers())) {
                    cls = declared;
                }
                if (Modifier.isAbstract(cls.getModifiers())) {
                    // Reached when the declared type is itself abstract and the type field gave no
                    // usable class; the item is skipped as null.
                    return null;
                }
                return (T) gson.getDelegateAdapter(ApiTypeAdapter.this, TypeToken.get(cls)).fromJsonTree(json);
            }
        };
    }
}
