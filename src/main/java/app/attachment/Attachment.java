package app.attachment;

import java.io.Serializable;

/**
 * A file or media part carried by a post draft.
 */
public interface Attachment extends Serializable {
}
