/*
 * Matches an Ad whose ad type equals "user_interaction"; with the literal first, a null type gives
 * false.
 */
package app.ui;

import app.model.cue.Ad;

import java.util.function.Predicate;

public final class UserInteractionPredicate implements Predicate<Ad> {
    public static final UserInteractionPredicate INSTANCE = new UserInteractionPredicate();

    @Override
    public final boolean test(Ad ad) {
        return "user_interaction".equals(ad.getAdType());
    }
}
