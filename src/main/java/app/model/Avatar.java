/*
 * Avatar content whose id is its own avatar id when set, and otherwise the shared content id.
 */
package app.model;

import app.util.ContentVisitor;

import java.util.Objects;

public class Avatar extends Content {
	private String avatarId;
	private String avatarName;

	@Override
	public String getId() {
		if (avatarId == null) {
			return super.getId();
		}
		return avatarId;
	}

	@Override
	public ContentType getContentType() {
		return ContentType.AVATAR;
	}

	@Override
	public void accept(ContentVisitor visitor) {
		Objects.requireNonNull(visitor);
	}
}
