/*
 * Book content model with width, height, orientation, splash and source URLs, and a version. It
 * reports BOOK as its type and renders its fields as text for debugging.
 */
package app.model;

import app.util.ContentVisitor;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Book extends Content implements PosterItem {
	private int height;
	private int orientation;
	/**
	 * Filled from the JSON key splash_url when deserialized with Gson.
	 */
	@SerializedName("splash_url")
	private String splashURL;
	private String url;
	private String version;
	private int width;

	@Override
	public ContentType getContentType() {
		return ContentType.BOOK;
	}

	@Override
	public void accept(ContentVisitor visitor) {
		Objects.requireNonNull(visitor);
	}

	@Override
	public String toString() {
		// The thumbnail shown is the resolved one, so premium items show their premium thumbnail.
		// Category reads as "0" when empty, and both of these getters may rewrite the matching
		// fields on Content.
		return new StringBuilder("Book{")
			.append("category='")
			.append(getCategory())
			.append('\'')
			.append(", description='")
			.append(getDescription())
			.append('\'')
			.append(", hasCues=")
			.append(hasCuePoints())
			.append(", height=")
			.append(height)
			.append(", width=")
			.append(width)
			.append(", id='")
			.append(getId())
			.append('\'')
			.append(", name='")
			.append(getName())
			.append('\'')
			.append(", orientation=")
			.append(orientation)
			.append(", thumbnailUrl='")
			.append(getResolvedThumbnailUrl())
			.append('\'')
			.append(", type='")
			.append(getTypeName())
			.append('\'')
			.append(", url='")
			.append(url)
			.append('\'')
			.append(", version='")
			.append(version)
			.append('\'')
			.append('}')
			.toString();
	}
}
