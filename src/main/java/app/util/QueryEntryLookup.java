/*
 * Pairs a parameter name with its decoded value from the fixed Uri; a name absent from the query
 * gets a null value.
 */
package app.util;

import android.net.Uri;

import java.util.AbstractMap;
import java.util.Map;
import java.util.function.Function;

/** A query parameter name to its (name, value) entry in uri. */
public final class QueryEntryLookup implements Function<String, Map.Entry<String, String>> {
    private final Uri uri;

    public QueryEntryLookup(Uri uri) {
        this.uri = uri;
    }

    @Override
    public Map.Entry<String, String> apply(String name) {
        return new AbstractMap.SimpleEntry<>(name, uri.getQueryParameter(name));
    }
}
