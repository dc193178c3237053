package app.ui;

import app.config.Section2;

import j.a.j0.n_2;

public final class UserTypePredicate implements n_2<Section2> {

    public static final UserTypePredicate INSTANCE = new UserTypePredicate();

    @Override
    public final boolean test(Section2 section) {
        // Case-insensitive match; a null section gives false.
        return "user".equalsIgnoreCase(section.getSection());
    }
}
