/*
 * Adds a signature parameter after the builder's existing encoded query and returns the same
 * builder.
 */
package app.util;

import android.net.Uri;

import java.util.function.Function;

/**
 * Appends the signature as the last query parameter "signature". It is added as already encoded:
 * hmacSha256Base64 escapes its '+' itself.
 */
public final class SignatureAppender implements Function<String, Uri.Builder> {
    private final Uri.Builder builder;

    public SignatureAppender(Uri.Builder builder) {
        this.builder = builder;
    }

    @Override
    public Uri.Builder apply(String signature) {
        String query = builder.build().getEncodedQuery();
        // With no query yet the result is just "signature=…", otherwise "a=1&signature=…"; setting
        // the encoded query keeps earlier escapes intact.
        return builder.encodedQuery((query == null ? "" : query + "&") + "signature=" + signature);
    }
}
