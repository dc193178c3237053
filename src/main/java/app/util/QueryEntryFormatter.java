/*
 * Renders one map entry as a key=value pair ready to be joined into a query.
 */
package app.util;

import android.net.Uri;

import java.util.Map;
import java.util.function.Function;

/** One query entry as key=value; both parts URL-encoded when encoded is set. */
public final class QueryEntryFormatter implements Function<Map.Entry<String, String>, String> {
    private final boolean encoded;

    public QueryEntryFormatter(boolean encoded) {
        this.encoded = encoded;
    }

    @Override
    public String apply(Map.Entry<String, String> entry) {
        // Uri.encode escapes separators too: key "a b" with value "x&y" gives "a%20b=x%26y" when
        // encoded; unencoded, the raw text is joined.
        return encoded ? Uri.encode(entry.getKey()) + "=" + Uri.encode(entry.getValue())
                : entry.getKey() + "=" + entry.getValue();
    }
}
