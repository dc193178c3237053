/*
 * Maps a Video to a Boolean by asking isVideoType about the "linear" type; the shared INSTANCE
 * holds no state.
 */
package app.ui;

import app.model.Video;

import java.util.function.Function;

public final class LinearModeFunction implements Function<Video, Boolean> {

    public static final LinearModeFunction INSTANCE = new LinearModeFunction();

    @Override
    public final Boolean apply(Video video) {
        return video.isVideoType("linear");
    }
}
