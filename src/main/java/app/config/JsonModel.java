package app.config;

/**
 * All subclasses share one serializer, built once when this class loads.
 */
public class JsonModel extends ConfigBase {
    private static final g.k.e.j_2 GSON;

    static {
        g.k.e.k_2 builder = new g.k.e.k_2();
        builder.j = true;
        GSON = builder.a();
    }

    @Override
    public String toString() {
        return GSON.i(this);
    }
}
