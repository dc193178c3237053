package app.storage;

import app.model.ContentItem;

import j.a.j0.n_2;

import java.util.Set;

/**
 * Predicate that keeps only ContentItems whose getId is missing from the given id set; items with
 * known ids fail.
 */
public final class UnknownIdFilter implements n_2 {
    public final Set ids;

    @Override
    public final boolean test(Object obj) {
        return !this.ids.contains(((ContentItem) obj).getId());
    }

    public UnknownIdFilter(Set set) {
        this.ids = set;
    }
}
