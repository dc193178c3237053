// Stand-in for the media library's UriUtil (com.google.android.exoplayer2.util).
package com.google.android.exoplayer2.util;

import android.net.Uri;

import java.net.URI;

public final class UriUtil {
    /** Resolves referenceUri against baseUri (RFC 3986); null when there is no reference. */
    public static Uri resolveToUri(String baseUri, String referenceUri) {
        if (referenceUri == null)
            return null;
        // URI.create throws on unescaped spaces; ExoPlayer's string resolver doesn't.
        return Uri.parse(baseUri == null ? referenceUri : URI.create(baseUri).resolve(referenceUri).toString());
    }
}
