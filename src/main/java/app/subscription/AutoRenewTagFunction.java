/*
 * Predicate over a tag list, used through the shared INSTANCE; a null list gives false instead of
 * throwing.
 */
package app.subscription;

import j.a.j0.g_2;

import java.util.List;

/**
 * True when the tags hold "auto_renew".
 */
public final class AutoRenewTagFunction implements g_2<List<String>, Boolean> {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final AutoRenewTagFunction INSTANCE = new AutoRenewTagFunction();

    @Override
    public final Boolean apply(List<String> tags) {
        return tags != null && tags.contains("auto_renew");
    }
}
