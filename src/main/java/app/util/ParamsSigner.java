/*
 * Turns a message into a Base64 HMAC-SHA256 signature using the ApiConfig's signing key.
 */
package app.util;

import java.security.GeneralSecurityException;
import java.util.function.Function;

import app.core.ui.config.ApiConfig;

/** Signs the concatenated parameters with the config's key; null (no signature) when that fails. */
public final class ParamsSigner implements Function<String, String> {
    private final ApiConfig source;

    public ParamsSigner(ApiConfig source) {
        this.source = source;
    }

    @Override
    public String apply(String message) {
        try {
            return AppUtils.hmacSha256Base64(message, source.getSigningKey());
        } catch (GeneralSecurityException e) {
            // The exception is dropped without logging; callers see only null and must check for
            // it.
            return null;
        }
    }
}
