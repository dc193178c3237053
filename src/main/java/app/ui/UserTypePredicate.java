/*
 * Matches a NavSection whose section name is "user" in any letter case; a null name gives false.
 */
package app.ui;

import app.config.NavSection;

import java.util.function.Predicate;

public final class UserTypePredicate implements Predicate<NavSection> {

    public static final UserTypePredicate INSTANCE = new UserTypePredicate();

    @Override
    public final boolean test(NavSection section) {
        return "user".equalsIgnoreCase(section.getSection());
    }
}
