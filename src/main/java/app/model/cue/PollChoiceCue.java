/*
 * An Ad cue whose only difference is the CUE_PACKAGE_POLL_CHOICE content type.
 */
package app.model.cue;

import app.model.ContentType;

public class PollChoiceCue extends Ad {
    @Override
    public ContentType getContentType() {
        return ContentType.CUE_PACKAGE_POLL_CHOICE;
    }
}
