/*
 * Predicate over ThemeConfig objects that reads the banner flag but returns false for every input;
 * INSTANCE is a shared stateless instance.
 */
package app.net;

import app.config.ThemeConfig;

import java.util.function.Predicate;

public final class RefreshPredicate implements Predicate {
    public static final RefreshPredicate INSTANCE = new RefreshPredicate();

    @Override
    public final boolean test(final Object themeConfig) {
        // the flag is read but never matches
        ((ThemeConfig) themeConfig).isBannerEnabled();
        return false;
    }

    public RefreshPredicate() {
        super();
    }
}
