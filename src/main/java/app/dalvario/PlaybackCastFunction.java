package app.dalvario;

import app.model.Video;

import j.a.j0.g_2;

/**
 * Casts each Content to Video; any other Content subtype throws ClassCastException when applied.
 */
public final class PlaybackCastFunction implements g_2 {
    public static final PlaybackCastFunction INSTANCE = new PlaybackCastFunction();

    @Override
    public final Object apply(Object item) {
        return (Video) item;
    }
}
