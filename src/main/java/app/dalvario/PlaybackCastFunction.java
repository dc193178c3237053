/*
 * Function that casts each item to Video. Anything else throws ClassCastException, while null
 * passes through unchanged.
 */
package app.dalvario;

import app.model.Video;

import java.util.function.Function;

public final class PlaybackCastFunction implements Function {
    public static final PlaybackCastFunction INSTANCE = new PlaybackCastFunction();

    @Override
    public final Object apply(Object item) {
        return (Video) item;
    }
}
