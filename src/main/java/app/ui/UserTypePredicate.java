package app.ui;

import app.config.NavSection;

import java.util.function.Predicate;

public final class UserTypePredicate implements Predicate<NavSection> {

    public static final UserTypePredicate INSTANCE = new UserTypePredicate();

    @Override
    public final boolean test(NavSection sectionType2) {
        // Case-insensitive match; a null section gives false.
        return "user".equalsIgnoreCase(sectionType2.getSection());
    }
}
