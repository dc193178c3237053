/*
 * Looks up the Form stored under a fixed key in the given map; a key that is not in the map gives
 * null from Map.get.
 */
package app.ui;

import app.config.Form;

import java.util.Map;
import java.util.function.Function;

public final class MapLookupFunction implements Function<Map<String, Form>, Form> {
    public final String key;

    public MapLookupFunction(String key) {
        this.key = key;
    }

    @Override
    public final Form apply(Map<String, Form> map) {
        return map.get(key);
    }
}
