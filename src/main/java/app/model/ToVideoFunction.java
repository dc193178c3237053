package app.model;

import j.a.j0.g_2;

public final class ToVideoFunction implements g_2 {

    public static final ToVideoFunction INSTANCE = new ToVideoFunction();

    /**
     * Casts content to Video. Any other Content subtype throws ClassCastException.
     */
    @Override
    public final Object apply(Object content) {
        return (Video) content;
    }
}
