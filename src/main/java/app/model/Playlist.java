/*
 * Shareable container typed PLAYLIST with a total duration and group definitions; visitors are
 * routed to visitPlaylist.
 */
package app.model;

import app.util.ContentVisitor;

import java.util.List;

public class Playlist extends ContainerItem implements Shareable, Groupable {
    private long totalDuration;
    private List<ContentGroup> groups;

    public long getTotalDuration() {
        // A duration that was never set stays at the long default of 0.
        return totalDuration;
    }

    @Override
    public List<ContentGroup> getGroups() {
        return groups;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.PLAYLIST;
    }

    @Override
    public void accept(final ContentVisitor visitor) {
        visitor.visitPlaylist(this);
    }
}
