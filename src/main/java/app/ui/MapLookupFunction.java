package app.ui;

import app.config.Form;

import j.a.j0.g_2;

import java.util.Map;

public final class MapLookupFunction implements g_2<Map<String, Form>, Form> {
    public final String key;

    public MapLookupFunction(String key) {
        this.key = key;
    }

    @Override
    public final Form apply(Map<String, Form> map) {
        // Yields null when the key is absent.
        return map.get(key);
    }
}
