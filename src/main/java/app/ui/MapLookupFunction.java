package app.ui;

import app.config.Entry;

import java.util.Map;
import java.util.function.Function;

public final class MapLookupFunction implements Function<Map<String, Entry>, Entry> {
    public final String key;

    public MapLookupFunction(String key) {
        this.key = key;
    }

    @Override
    public final Entry apply(Map<String, Entry> map) {
        // Yields null when the key is absent.
        return map.get(key);
    }
}
