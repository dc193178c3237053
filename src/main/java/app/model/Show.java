/*
 * Show model built on ContainerItem that exposes ratings, year, origin countries and content
 * groups, and can also serve as a content source. Visitors are dispatched to visitShow with this
 * show.
 */
package app.model;

import app.source.ContentSource;
import app.util.ContentVisitor;

import java.util.List;

public class Show extends ContainerItem implements PosterItem, Groupable, ContentSource {
	private String country;
	private long created;
	private List<ContentGroup> groups;
	private String mpaaRating;
	private List<Country> originCountry;
	private String ratingDescription;
	private boolean territoryNotBlocked;
	private String tvRating;
	private String url;
	private String year;

	@Override
	public String getYear() {
		return year;
	}

	@Override
	public String getMpaaRating() {
		return mpaaRating;
	}

	@Override
	public String getTvRating() {
		return tvRating;
	}

	@Override
	public List<Country> getOriginCountry() {
		return originCountry;
	}

	@Override
	public List<ContentGroup> getGroups() {
		// Returned as deserialized, so it may be null; callers must handle a missing groups list.
		return groups;
	}

	@Override
	public ContentType getContentType() {
		return ContentType.SHOW;
	}

	@Override
	public void accept(ContentVisitor visitor) {
		visitor.visitShow(this);
	}
}
