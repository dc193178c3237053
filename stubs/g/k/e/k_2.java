// Stand-in for com.google.gson.GsonBuilder (shrunk name g.k.e.k_2): hands on to GsonBuilder.
package g.k.e;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapterFactory;
import java.util.ArrayList;
import java.util.List;

public final class k_2 {
    public final List<TypeAdapterFactory> e = new ArrayList<>();
    // Fallback naming for fields without @g.k.e.b0.c: the server's snake_case.
    public c c_3 = c.LOWER_CASE_WITH_UNDERSCORES;
    // Pretty printing.
    public boolean j;

    public j_2 a() {
        return new j_2(b());
    }

    Gson b() {
        final FieldNamingStrategy policy = c_3;
        GsonBuilder builder = new GsonBuilder().setFieldNamingStrategy(f -> {
            g.k.e.b0.c name = f.getAnnotation(g.k.e.b0.c.class);
            return name != null ? name.value() : policy.translateName(f);
        });
        builder.registerTypeAdapter(r_2.class, (JsonDeserializer<r_2>) (json, type, ctx) -> new r_2(json));
        builder.registerTypeAdapter(r_2.class, (JsonSerializer<r_2>) (src, type, ctx) -> src.a);
        for (TypeAdapterFactory factory : e) {
            builder.registerTypeAdapterFactory(factory);
        }
        if (j) {
            builder.setPrettyPrinting();
        }
        return builder.create();
    }
}
