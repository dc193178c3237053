// Stand-in for com.google.gson.Gson (shrunk name g.k.e.j_2): hands on to a Gson built by k_2.
package g.k.e;

import com.google.gson.Gson;
import java.lang.reflect.Type;

public final class j_2 {
    private final Gson g;

    j_2(Gson g) {
        this.g = g;
    }

    public j_2() {
        this(new k_2().b());
    }

    public String i(Object src) {
        return g.toJson(src);
    }

    public Object e(String json, Type type) {
        return g.fromJson(json, type);
    }
}
