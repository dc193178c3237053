package app.model;

import j.a.j0.n_2;

public final class NotLiveFilter implements n_2 {
    public static final NotLiveFilter INSTANCE = new NotLiveFilter();

    @Override
    public final boolean test(Object video) {
        return !((Video) video).isLive();
    }
}
