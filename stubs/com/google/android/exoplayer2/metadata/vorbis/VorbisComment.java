// Stand-in for the media library's VorbisComment (com.google.android.exoplayer2.metadata.vorbis): a Vorbis comment entry.
package com.google.android.exoplayer2.metadata.vorbis;

import com.google.android.exoplayer2.metadata.Metadata;

public final class VorbisComment implements Metadata.Entry {
    public final String key;
    public final String value;

    public VorbisComment(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
