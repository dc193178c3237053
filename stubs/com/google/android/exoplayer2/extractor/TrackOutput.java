// Stand-in for the media library's TrackOutput (com.google.android.exoplayer2.extractor).
package com.google.android.exoplayer2.extractor;

import com.google.android.exoplayer2.util.ParsableByteArray;

public interface TrackOutput {
    /** Takes length bytes of sample data from data's position. */
    void sampleData(ParsableByteArray data, int length);

    /** Ends a sample: its time, flags (1 = key frame), size, offset from the end of the data, crypto data or null. */
    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
