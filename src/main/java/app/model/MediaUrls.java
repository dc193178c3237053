/*
 * Serializable pair of video and audio URLs; it has no accessors.
 */
package app.model;

import java.io.Serializable;

public class MediaUrls implements Serializable {
    private String videoUrl;
    private String audioUrl;
}
