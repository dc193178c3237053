/*
 * An Ad cue whose only difference is the CUE_PACKAGE_INTERACTION content type.
 */
package app.model.cue;

import app.model.ContentType;

public class InteractionCue extends Ad {
    @Override
    public ContentType getContentType() {
        return ContentType.CUE_PACKAGE_INTERACTION;
    }
}
