package app.ui;

import app.config.Section2;

import java.util.function.Predicate;

public final class UserTypePredicate implements Predicate<Section2> {

    public static final UserTypePredicate INSTANCE = new UserTypePredicate();

    @Override
    public final boolean test(Section2 sectionType2) {
        // Case-insensitive match; a null section gives false.
        return "user".equalsIgnoreCase(sectionType2.getSection());
    }
}
