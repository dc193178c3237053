package app.ui;

import app.model.cue.Ad;

import j.a.j0.n_2;

public final class LoopPredicate implements n_2<Ad> {
    public static final LoopPredicate INSTANCE = new LoopPredicate();

    @Override
    public final boolean test(Ad ad) {
        // Exact, case-sensitive match; a null ad type gives false.
        return "loop".equals(ad.getAdType());
    }
}
