/*
 * Audio version of the video model. It plays from its own audio URL, and falls back to that URL
 * for downloads when the inherited download URL is empty.
 */
package app.model;

import android.text.TextUtils;

import app.util.ContentVisitor;

import java.util.Objects;

public class AudioItem extends Video {
	private String audioUrl;

	@Override
	public String getDownloadUrl() {
		String result = super.getDownloadUrl();
		// The inherited URL wins when it is non-empty. Otherwise the audio URL is returned, which
		// may be null if setAudioUrl was never called.
		if (TextUtils.isEmpty(result)) {
			result = audioUrl;
		}
		return result;
	}

	@Override
	public String resolveVideoUrl() {
		return audioUrl;
	}

	@Override
	public ContentType getContentType() {
		return ContentType.AUDIO;
	}

	@Override
	public void accept(ContentVisitor visitor) {
		Objects.requireNonNull(visitor);
	}

	public void setAudioUrl(String url) {
		audioUrl = url;
	}
}
