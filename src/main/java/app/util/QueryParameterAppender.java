/*
 * Adds each entry it receives to one shared Uri.Builder as a query parameter, which the builder
 * encodes, in the order the entries arrive.
 */
package app.util;

import android.net.Uri;

import java.util.Map;
import java.util.function.Consumer;

public final class QueryParameterAppender implements Consumer<Map.Entry<String, String>> {
    private final Uri.Builder builder;

    public QueryParameterAppender(Uri.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void accept(Map.Entry<String, String> entry) {
        builder.appendQueryParameter(entry.getKey(), entry.getValue());
    }
}
