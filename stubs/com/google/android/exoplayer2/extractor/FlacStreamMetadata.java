// Stand-in for the media library's FlacStreamMetadata (com.google.android.exoplayer2.extractor): its SeekTable, the FLAC seek table.
package com.google.android.exoplayer2.extractor;

public final class FlacStreamMetadata {
    public static final class SeekTable {
        public final long[] pointSampleNumbers;
        public final long[] pointOffsets;

        public SeekTable(long[] pointSampleNumbers, long[] pointOffsets) {
            this.pointSampleNumbers = pointSampleNumbers;
            this.pointOffsets = pointOffsets;
        }
    }
}
