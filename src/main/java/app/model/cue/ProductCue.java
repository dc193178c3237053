/*
 * An Ad cue whose only difference is the CUE_PRODUCT content type.
 */
package app.model.cue;

import app.model.ContentType;

public class ProductCue extends Ad {
    @Override
    public ContentType getContentType() {
        return ContentType.CUE_PRODUCT;
    }
}
