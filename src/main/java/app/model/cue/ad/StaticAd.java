/*
 * An Ad cue whose only difference is the CUE_PACKAGE_AD_STATIC content type.
 */
package app.model.cue.ad;

import app.model.ContentType;
import app.model.cue.Ad;

public class StaticAd extends Ad {
    @Override
    public ContentType getContentType() {
        return ContentType.CUE_PACKAGE_AD_STATIC;
    }
}
