/*
 * Declares one callback for each of the four content kinds, for code that handles each kind its
 * own way.
 */
package app.util;

import app.model.ContentCollection;
import app.model.Playlist;
import app.model.Show;
import app.model.Video;

public interface ContentVisitor {
    void visitVideo(Video video);

    void visitShow(Show show);

    void visitPlaylist(Playlist playlist);

    void visitCollection(ContentCollection collection);
}
