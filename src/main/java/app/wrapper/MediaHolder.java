/*
 * Wraps one MediaItem in a public final field as a typed object.
 */
package app.wrapper;

import app.media.MediaItem;

public class MediaHolder {
    public final MediaItem media;

    public MediaHolder(MediaItem media) {
        this.media = media;
    }
}
