/*
 * Content subclass with no fields of its own that reports RADIO_STATION as its type.
 */
package app.model;

import app.util.ContentVisitor;

import java.util.Objects;

public class RadioStation extends Content {
	@Override
	public ContentType getContentType() {
		return ContentType.RADIO_STATION;
	}

	@Override
	public void accept(ContentVisitor visitor) {
		Objects.requireNonNull(visitor);
	}
}
