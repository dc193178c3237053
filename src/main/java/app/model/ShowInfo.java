/*
 * Serializable show id, name, season and episode strings; only the season and episode have
 * getters.
 */
package app.model;

import java.io.Serializable;

public class ShowInfo implements Serializable {
    private String showId;
    private String showName;
    private String seasonNum;
    private String episodeNum;

    public String getEpisodeNum() {
        return episodeNum;
    }

    public String getSeasonNum() {
        return seasonNum;
    }
}
