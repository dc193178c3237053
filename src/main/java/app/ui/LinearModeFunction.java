package app.ui;

import app.model.Video;

import j.a.j0.g_2;

public final class LinearModeFunction implements g_2<Video, Boolean> {

    public static final LinearModeFunction INSTANCE = new LinearModeFunction();

    @Override
    public final Boolean apply(Video video) {
        // True only for videos of type "linear".
        return video.isVideoType("linear");
    }
}
