/*
 * Matches an Ad whose ad type equals "loop"; because the literal comes first, a null type gives
 * false.
 */
package app.ui;

import app.model.cue.Ad;

import java.util.function.Predicate;

public final class LoopPredicate implements Predicate<Ad> {
    public static final LoopPredicate INSTANCE = new LoopPredicate();

    @Override
    public final boolean test(Ad ad) {
        return "loop".equals(ad.getAdType());
    }
}
