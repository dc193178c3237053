// Stand-in for the media library's UriUtil (shrunk name g.k.a.c.i4.o_2).
package g.k.a.c.i4;

import android.net.Uri;

import java.net.URI;

public final class o_2 {
    /** Resolves referenceUri against baseUri (RFC 3986); null when there is no reference. */
    public static Uri w(String baseUri, String referenceUri) {
        if (referenceUri == null)
            return null;
        return Uri.parse(baseUri == null ? referenceUri : URI.create(baseUri).resolve(referenceUri).toString());
    }
}
