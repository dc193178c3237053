/*
 * Tells whether a tag list has at least one tag; null and empty lists both give false.
 */
package app.subscription;

import j.a.j0.g_2;

import java.util.List;

public final class NonEmptyTagsFunction implements g_2<List<String>, Boolean> {
    public static final NonEmptyTagsFunction INSTANCE = new NonEmptyTagsFunction();

    @Override
    public final Boolean apply(List<String> tags) {
        return tags != null && !tags.isEmpty();
    }
}
