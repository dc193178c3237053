package app.ui;

import app.model.cue.Ad;

import j.a.j0.n_2;

public final class UserInteractionPredicate implements n_2<Ad> {
    public static final UserInteractionPredicate INSTANCE = new UserInteractionPredicate();

    @Override
    public final boolean test(Ad ad) {
        // Exact, case-sensitive match; a null ad type gives false.
        return "user_interaction".equals(ad.getAdType());
    }
}
