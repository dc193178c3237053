// Stand-in for com.google.gson.JsonElement (shrunk name g.k.e.r_2): holds the real JsonElement a; k_2 reads and writes it.
package g.k.e;

import com.google.gson.JsonElement;

public final class r_2 {
    public final JsonElement a;

    public r_2(JsonElement a) {
        this.a = a;
    }
}
