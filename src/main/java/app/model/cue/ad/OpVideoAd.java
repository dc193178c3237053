/*
 * An Ad cue whose only difference is the CUE_PACKAGE_AD_OP_VID content type.
 */
package app.model.cue.ad;

import app.model.ContentType;
import app.model.cue.Ad;

public class OpVideoAd extends Ad {
    @Override
    public ContentType getContentType() {
        return ContentType.CUE_PACKAGE_AD_OP_VID;
    }
}
