/*
 * Tests a tag list for the "offline" tag through the shared INSTANCE; a null list yields false
 * instead of failing.
 */
package app.subscription;

import j.a.j0.g_2;

import java.util.List;

/**
 * True when the tags hold "offline".
 */
public final class OfflineTagFunction implements g_2<List<String>, Boolean> {
    public static final OfflineTagFunction INSTANCE = new OfflineTagFunction();

    @Override
    public final Boolean apply(List<String> tags) {
        return tags != null && tags.contains("offline");
    }
}
