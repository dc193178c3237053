/*
 * Raw Function: it casts its argument to String, so any other type throws ClassCastException.
 */
package app.model;

import android.net.Uri;
import android.text.TextUtils;

import java.util.function.Function;

/**
 * Maps the site's base link to the public page of one item: base link + "/" + encoded id. An
 * empty base link gives null (no share URL).
 */
public final class ShareUrlFunction implements Function {
    public final String id;

    public ShareUrlFunction(String id) {
        this.id = id;
    }

    @Override
    public final Object apply(Object websiteLink) {
        String link = (String) websiteLink;
        if (TextUtils.isEmpty(link)) {
            return null;
        }
        // A slash is added only when the base lacks one, so both shows and shows/ with the id a b
        // give shows/a%20b.
        return (link.endsWith("/") ? link : link + "/") + Uri.encode(id);
    }
}
