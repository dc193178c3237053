package app.ui;

import app.config.NavSection;

import j.a.j0.n_2;

public final class UserTypePredicate implements n_2<NavSection> {

    public static final UserTypePredicate INSTANCE = new UserTypePredicate();

    @Override
    public final boolean test(NavSection sectionType2) {
        // Case-insensitive match; a null section gives false.
        return "user".equalsIgnoreCase(sectionType2.getSection());
    }
}
