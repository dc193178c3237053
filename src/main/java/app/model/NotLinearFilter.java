package app.model;

import j.a.j0.n_2;

public final class NotLinearFilter implements n_2 {
    public static final NotLinearFilter INSTANCE = new NotLinearFilter();

    @Override
    public final boolean test(Object item) {
        final Video video = (Video) item;
        return !video.isVideoType("linear");
    }
}
