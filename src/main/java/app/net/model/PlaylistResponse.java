/*
 * A page of videos from a playlist, with the playlist details and result totals; getObjects gives
 * an empty list when no videos were sent.
 */
package app.net.model;

import app.model.Playlist;
import app.model.Video;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

public class PlaylistResponse extends MessagesResponse {
    private List<Video> objects;
    private Playlist playlist;
    /**
     * Read from the num_results key.
     */
    @SerializedName("num_results")
    private int resultsNumber;
    private int startIndex;
    private int totalResults;
    private String userPermission;

    public PlaylistResponse() {
        super();
    }

    public List<Video> getObjects() {
        return (List<Video>) Optional.ofNullable(this.objects).orElse(Collections.emptyList());
    }

    public Playlist getPlaylist() {
        return this.playlist;
    }

    public int getTotalResults() {
        return this.totalResults;
    }
}
