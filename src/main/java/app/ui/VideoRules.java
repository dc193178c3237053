/*
 * Single static check that delegates to LinearModeFunction's shared instance.
 */
package app.ui;

import app.model.Video;

public class VideoRules {
    /** A linear video holds a playback session that must be ended when it is let go. */
    public static Boolean needsRelease(Video video) {
        return LinearModeFunction.INSTANCE.apply(video);
    }
}
