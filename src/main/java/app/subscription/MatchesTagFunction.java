/*
 * Checks whether a Section's tag list contains the tag captured at construction;
 * FreeToPlayManager.hasTag applies it to the linear-player Section.
 */
package app.subscription;

import app.config.Section;

import j.a.j0.g_2;

public final class MatchesTagFunction implements g_2<Section, Boolean> {

    public final FreeToPlayManager manager;
    public final String tag;

    public MatchesTagFunction(FreeToPlayManager manager, String tag) {
        this.manager = manager;
        this.tag = tag;
    }

    @Override
    public final Boolean apply(Section section) {
        return MatchesTagFunction.this.apply(section, tag);
    }

    private Boolean apply(Section section, String tag) {
        // Tag filtering must be enabled and the list non-null and non-empty before contains runs;
        // the null check keeps contains from being called on null.
        return section.isTagFilterEnabled()
                && section.getTags() != null
                && !section.getTags().isEmpty()
                && section.getTags().contains(tag);
    }
}
