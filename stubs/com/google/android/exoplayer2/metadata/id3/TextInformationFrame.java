// Stand-in for the media library's TextInformationFrame (com.google.android.exoplayer2.metadata.id3): an ID3 text information frame.
package com.google.android.exoplayer2.metadata.id3;

import com.google.android.exoplayer2.metadata.Metadata;

/**
 * No description field, unlike the library's frame.
 */
public final class TextInformationFrame implements Metadata.Entry {
    public final String id;
    public final String value;

    TextInformationFrame(String id, String value) {
        this.id = id;
        this.value = value;
    }
}
