/*
 * Radio track model that implements ContentItem directly instead of extending Content, so it has
 * none of the shared content fields or helpers. Its id is the track id, and it reports RADIO_TRACK
 * as its type.
 */
package app.model;

import app.util.ContentVisitor;

import java.util.Objects;

public class RadioTrack implements ContentItem {
	private String album;
	private String artist;
	private String category;
	private long duration;
	private String errMessage;
	private String genre;
	private String name;
	private String stationId;
	private String thumbnailUrl;
	private String trackId;
	private String trackUrl;

	public String getAlbum() {
		return album;
	}

	public String getArtist() {
		return artist;
	}

	public long getDuration() {
		return duration;
	}

	public String getName() {
		return name;
	}

	public String getStationId() {
		return stationId;
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}

	public String getTrackUrl() {
		return trackUrl;
	}

	@Override
	public String getId() {
		return trackId;
	}

	@Override
	public ContentType getContentType() {
		return ContentType.RADIO_TRACK;
	}

	@Override
	public void accept(ContentVisitor visitor) {
		Objects.requireNonNull(visitor);
	}
}
